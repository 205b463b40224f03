/*
 * Dialog button listener that dispatches on an int tag. Only tag 10 does anything: it sends a view
 * intent built from the owner's package name, then finishes the owner. The which argument is never
 * read, so every button with this listener acts the same.
 */
package actions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Tag 10: the "Install from Play Store!" button opens the app's store page and closes the screen. */
public class DialogAction implements DialogInterface.OnClickListener {
    public final int tag;
    public final Object owner;

    public DialogAction(int tag, Object owner) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (tag == 10) {
            // owner must be an Activity whenever tag is 10, or this cast throws
            // ClassCastException.
            Activity a = (Activity) owner;
            a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.getPackageName())));
            a.finish();
        }
    }
}
