package android.support.v4.media.session;

import android.net.Uri;
import android.os.Bundle;

import bundles.BundleValidator;

/**
 * Prepare callbacks; each one validates its extras first, then dereferences field D of the p_2
 * session.
 */
public final class g0_2 extends f0_2 {
    public g0_2(p_2 session) {
        super(session);
    }

    /**
     * getClass() throws NullPointerException if D is null; its result is otherwise unused.
     */
    @Override
    public final void onPrepare() {
        ((p_2) this.a).D.getClass();
    }

    @Override
    public final void onPrepareFromMediaId(String mediaId, Bundle bundle) {
        BundleValidator.validate(bundle);
        ((p_2) this.a).D.getClass();
    }

    @Override
    public final void onPrepareFromSearch(String query, Bundle bundle) {
        BundleValidator.validate(bundle);
        ((p_2) this.a).D.getClass();
    }

    @Override
    public final void onPrepareFromUri(Uri uri, Bundle bundle) {
        BundleValidator.validate(bundle);
        ((p_2) this.a).D.getClass();
    }
}
