/*
 * Starts a station reload when the user swipes down, passing false to loadStations.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calverix.radiokhmerpro.ui.home.StationsFragment;

/** Pull to refresh: reloads the list without the overlay spinner. */
public class StationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StationsFragment fragment;

    public StationsRefreshListener(StationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The swipe layout already shows its own refresh indicator, which is why no overlay is
        // asked for.
        fragment.loadStations(false);
    }
}
