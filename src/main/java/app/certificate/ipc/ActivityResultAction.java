/*
 * Launches a stored intent from an activity so that its result comes back to that activity under
 * request code 2. A null intent makes launch do nothing.
 */
package app.certificate.ipc;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultAction extends RedirectAction {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityResultAction(Activity activity, Intent intent) {
        super();
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
