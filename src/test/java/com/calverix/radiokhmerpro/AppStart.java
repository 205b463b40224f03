/*
 * Launches MainActivity under Robolectric with a launcher intent and prints its visible text to
 * standard output, as an example run rather than a set of assertions. It first calls
 * Fixtures.server() so the app's network calls have a server to reach. It then idles the main
 * looper so posted work, including any dialog, runs. Finally it walks the activity's view tree
 * and, if one is showing, the latest dialog's tree.
 */
package com.calverix.radiokhmerpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calverix.radiokhmerpro.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start example (not picked up by `mvn test`): run with `mvn -q test -Dtest=AppStart`. Starts the stand-in server,
 * launches the app like a device's launcher (sideloaded: no installer) and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server: " + Fixtures.server().base);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() drives the activity through create, start, resume and visible, so the layout is
        // inflated and attached before the tree is walked.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /** Prints the text of every shown TextView (buttons included) under view. */
    private static void print(View view, String indent) {
        // isShown is true only when the view and all its ancestors are visible, so hidden branches
        // print nothing, and empty texts are skipped as well; indent is passed down unchanged, so
        // the output stays flat.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
