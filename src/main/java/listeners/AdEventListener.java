/*
 * Shows or hides an ad container as its banner loads or fails. container() picks the view by tag:
 * tag 0 means MainActivity.adLayout, and any other tag means StationsFragment.adBottomLayout.
 */
package listeners;

import android.view.View;

import com.calverix.radiokhmerpro.ui.home.MainActivity;
import com.calverix.radiokhmerpro.ui.home.StationsFragment;
import com.google.android.gms.ads.AdListener;

/** Shows the owner's ad container when the banner loads and hides it when it fails. Tag 0: MainActivity, 1: StationsFragment. */
public class AdEventListener extends AdListener {
    public final int tag;
    public final Object owner;

    public AdEventListener(int tag, Object owner) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        container().setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(Object error) {
        // GONE rather than INVISIBLE, so a failed banner leaves no empty space.
        container().setVisibility(View.GONE);
    }

    public final View container() {
        // The owner must match the tag's type, or the cast throws on the first ad event.
        return tag == 0 ? ((MainActivity) owner).adLayout : ((StationsFragment) owner).adBottomLayout;
    }
}
