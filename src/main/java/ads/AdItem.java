/*
 * Mutable holder read by StationsAdapter, which uses id as the ad placement and kind to choose the
 * ad size.
 */
package ads;

/** An ad slot in a station list: placement id and kind ("BANNER" or "RECTANGLE"). */
public class AdItem {
    public String id;
    public String kind;

    public AdItem(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }
}
