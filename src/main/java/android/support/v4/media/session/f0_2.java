package android.support.v4.media.session;

import android.net.Uri;
import android.os.Bundle;

import bundles.BundleValidator;

public class f0_2 extends d0_2 {

    public f0_2(e0_2 session) {
        super(session);
    }

    @Override
    public final void onPlayFromUri(Uri uri, Bundle bundle) {
        // The extras bundle goes to the validator before the session field is touched.
        BundleValidator.validate(bundle);
        ((o_2) this.a).C.getClass();
    }
}
