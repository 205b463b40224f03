/*
 * Checks that a start with no installer package shows the store dialog. Its positive button must
 * start a VIEW intent for the market details page of this package and finish MainActivity.
 */
package com.calverix.radiokhmerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calverix.radiokhmerpro.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Sideloaded (no installer): the store dialog shows, and its button opens the store page and closes. */
    @Test
    public void sideloadedStartAsksForStoreInstall() {
        // Fixtures.storeInstall() is not called, so the installer stays unset; idling lets the
        // dialog be posted and shown before it is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Install from Play Store!", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the click posted before the started intent and the finishing state
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), started.getDataString());
        assertTrue(activity.isFinishing());
    }
}
