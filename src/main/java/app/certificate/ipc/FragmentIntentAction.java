/*
 * Follows the same launch pattern as the activity variant but goes through a result fragment. A
 * non-null intent is started for a result with request code 2; a null intent is ignored.
 */
package app.certificate.ipc;

import android.content.Intent;

import apiclient.ResultFragment;

public final class FragmentIntentAction extends RedirectAction {
    public final Intent intent;
    public final ResultFragment fragment;

    public FragmentIntentAction(Intent intent, ResultFragment fragment) {
        super();
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) {
            this.fragment.startActivityForResult(intent, 2);
        }
    }
}
