/*
 * Topmost platform callback layer, built by every MediaSessionCallback. It adds the four prepare
 * entry points for API 24 and up on top of play-from-URI and media button forwarding. The three
 * prepare calls that carry extras pass the bundle to BundleValidator first, in the same way as
 * onPlayFromUri in the parent.
 */
package android.support.v4.media.session;

import android.net.Uri;
import android.os.Bundle;

import bundles.BundleValidator;

/**
 * Prepare callbacks; each one validates its extras first, then dereferences field prepareCallback
 * of the CallbackStubApi24 session.
 */
public final class CallbackProxyApi24 extends CallbackProxyApi23 {
    /**
     * Requiring CallbackStubApi24 here means every cast of link, in this class and in its parents,
     * succeeds.
     */
    public CallbackProxyApi24(CallbackStubApi24 session) {
        super(session);
    }

    /**
     * getClass() throws NullPointerException if prepareCallback is null; its result is otherwise
     * unused.
     */
    @Override
    public final void onPrepare() {
        ((CallbackStubApi24) this.link).prepareCallback.getClass();
    }

    @Override
    public final void onPrepareFromMediaId(String mediaId, Bundle bundle) {
        BundleValidator.validate(bundle);
        ((CallbackStubApi24) this.link).prepareCallback.getClass();
    }

    @Override
    public final void onPrepareFromSearch(String query, Bundle bundle) {
        BundleValidator.validate(bundle);
        ((CallbackStubApi24) this.link).prepareCallback.getClass();
    }

    @Override
    public final void onPrepareFromUri(Uri uri, Bundle bundle) {
        BundleValidator.validate(bundle);
        ((CallbackStubApi24) this.link).prepareCallback.getClass();
    }
}
