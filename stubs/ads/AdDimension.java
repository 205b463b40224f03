// Stand-in for Google Mobile Ads' AdSize: the standard banner size in dp.
package ads;

public final class AdDimension {
    public static final AdDimension banner = new AdDimension(320, 50);

    public final int width;
    public final int height;

    public AdDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
