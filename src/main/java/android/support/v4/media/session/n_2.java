package android.support.v4.media.session;

/** Tag holder; tag 23 is the ad-request builder handed to ads.AdRequestConfig. */
public class n_2 {
    public final int tag;

    public n_2(int tag) {
        this.tag = tag;
    }
}
