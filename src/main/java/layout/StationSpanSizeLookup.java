/*
 * Gives ads the full row width in the station grid. It asks the fragment for its current items and
 * layout manager on every call.
 */
package layout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calverix.radiokhmerpro.ui.home.StationsFragment;

import ads.AdItem;

/** An ad cell fills the whole row; a station takes one column. */
public class StationSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final StationsFragment fragment;

    public StationSpanSizeLookup(StationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // With a span count of 3, an AdItem at position 4 returns 3 and sits alone on its row,
        // while a Station returns 1.
        return fragment.items.get(position) instanceof AdItem ? fragment.layoutManager.getSpanCount() : 1;
    }
}
