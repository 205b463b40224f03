// Stand-in for Google Mobile Ads' AdRequest: built from its builder, carries nothing.
package ads;

import android.support.v4.media.session.n_2;

public final class AdRequestConfig {
    public final n_2 builder;

    public AdRequestConfig(n_2 builder) {
        this.builder = builder;
    }
}
