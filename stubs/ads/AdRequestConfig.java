// Stand-in for Google Mobile Ads' AdRequest: built from its builder, carries nothing.
package ads;

public final class AdRequestConfig {
    public final AdRequestBuilder builder;

    public AdRequestConfig(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
