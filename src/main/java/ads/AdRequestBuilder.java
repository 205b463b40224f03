/*
 * Holder for one final int tag set at construction; it has no behaviour.
 */
package ads;

/** Tag holder; tag 23 is the ad-request builder handed to ads.AdRequestConfig. */
public class AdRequestBuilder {
    public final int tag;

    public AdRequestBuilder(int tag) {
        this.tag = tag;
    }
}
