/*
 * Handles two home-screen events, chosen by tag. For tag 9 it turns the loaded MediaTypes into
 * pager tabs, and for tag 8 it closes the MainActivity reached through a MultiCallbackHandler. A
 * failed load shows a message instead of tabs.
 */
package callbacks;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calverix.radiokhmerpro.ui.home.MainActivity;
import com.calverix.radiokhmerpro.ui.home.StationsFragment;

import java.util.List;

import app.certificate.ipc.MultiCallbackHandler;
import models.MediaType;
import tips.ArticleManager;

/**
 * Tag 9: the home screen's app-config callback, which builds one tab per MediaType.
 * Tag 8: the connection-error dialog button, which closes the home screen.
 */
public class HomeScreenCallback implements LoadCallback, DialogInterface.OnClickListener {
    public final int tag;
    public final Object owner;

    public HomeScreenCallback(int tag, Object owner) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public void onLoaded(boolean success) {
        // Other tags reach onLoaded and are ignored.
        if (tag != 9) {
            return;
        }
        MainActivity a = (MainActivity) owner;
        // On failure no adapter is set, and the info view gets the message.
        if (!success) {
            a.infoView.showMessage("No Data");
            return;
        }
        // Held in a local, so the adapter keeps this list even if a later config load gives the
        // manager a new one. The same list also becomes stationList.
        final List cards = ArticleManager.getInstance(a).cards;
        a.stationList = cards;
        // Only the visible page's fragment is resumed. Each page builds its StationsFragment from
        // the MediaType at that position, and its tab title is that type's name.
        a.viewPager.setAdapter(new FragmentStatePagerAdapter(a.getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return StationsFragment.newInstance((MediaType) cards.get(position));
            }

            @Override
            public int getCount() {
                return cards.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return ((MediaType) cards.get(position)).name;
            }
        });
        // Set after the adapter, so the tabs are created from its page titles.
        a.tabLayout.setupWithViewPager(a.viewPager);
        a.infoView.setLoading(false);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Here the owner is a MultiCallbackHandler whose target holds the MainActivity.
        if (tag == 8) {
            ((MainActivity) ((MultiCallbackHandler) owner).target).finish();
        }
    }
}
