/*
 * Platform callback layer that adds the play-from-URI entry point on top of the media button
 * forwarding in CallbackProxyApi21.
 */
package android.support.v4.media.session;

import android.net.Uri;
import android.os.Bundle;

import bundles.BundleValidator;

public class CallbackProxyApi23 extends CallbackProxyApi21 {

    /**
     * session must be a CallbackStubApi23 at runtime, because both the inherited and the new
     * methods cast link to that type.
     */
    public CallbackProxyApi23(CallbackApi23 session) {
        super(session);
    }

    @Override
    public final void onPlayFromUri(Uri uri, Bundle bundle) {
        // The extras bundle goes to the validator before the session field is touched.
        BundleValidator.validate(bundle);
        ((CallbackStubApi23) this.link).callback.getClass();
    }
}
