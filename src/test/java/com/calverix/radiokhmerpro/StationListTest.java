/*
 * Opens MediaListActivity with a group station, as a group click would, and checks the
 * StationsFragment it hosts. The tests cover the grid with its ad row, the no-data view and pull
 * to refresh, the banners, clicks on radio, TV and group cells, and the player bar. setUp starts
 * the fixture server and puts its entries into the active remote settings. open, fragment, loaded
 * and cell then build the screen and reach its views.
 */
package com.calverix.radiokhmerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calverix.bumartv.R;
import com.calverix.radiokhmerpro.services.PlayerService;
import com.calverix.radiokhmerpro.ui.home.MediaListActivity;
import com.calverix.radiokhmerpro.ui.home.StationsFragment;
import com.calverix.radiokhmerpro.ui.home.TVPlayerActivity;
import com.google.android.gms.ads.AdView;

import adapters.StationsAdapter;
import ads.AdItem;
import model.Station;
import models.MediaType;
import settings.RemoteSettings;
import tips.ArticleManager;
import utils.AppPreferences;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Station lists in StationsFragment (hosted by MediaListActivity, as a group click does), clicks, the media-list screen. */
@RunWith(RobolectricTestRunner.class)
public class StationListTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppPreferences prefs;
    private server.StandInServer server;

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        server = Fixtures.server();
        prefs = AppPreferences.getInstance(app);
        // The remote settings as the home screen leaves them activated (HomeScreenTest covers that step).
        RemoteSettings.getInstance().activeCache.put(new JSONObject().put("entries", server.entries()));
    }

    private MediaListActivity open(String key, String name) {
        // The second Station argument carries the key, and type "group" marks the station as a
        // group; the MediaType repeats the key and name.
        Station group = new Station(name, key, "", server.base + "images/group.png");
        group.type = "group";
        Intent intent = new Intent(app, MediaListActivity.class).putExtra("stations", group)
                .putExtra("types", new MediaType(key, name));
        return Robolectric.buildActivity(MediaListActivity.class, intent).setup().get();
    }

    private static StationsFragment fragment(MediaListActivity list) {
        return (StationsFragment) list.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static StationsFragment loaded(MediaListActivity list) throws Exception {
        // Waits for the adapter, then measures and lays out the list at 1080 by 4000 pixels so its
        // rows get view holders. findViewHolderForAdapterPosition returns null for rows that were
        // never laid out.
        Fixtures.idleUntil(() -> fragment(list).adapter != null);
        StationsFragment f = fragment(list);
        f.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        f.recyclerView.layout(0, 0, 1080, 4000);
        return f;
    }

    private static View cell(StationsFragment f, int position) {
        return f.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void stationsFillThreeColumnGridWithAdRows() throws Exception {
        prefs.putString("ad_review", "0");
        StationsFragment f = loaded(open("radio", "Radio"));

        // The seven adapter items are six stations plus one AdItem at position 4. The AdItem spans
        // all three columns, while station cells span one.
        assertEquals(3, f.layoutManager.getSpanCount());
        assertEquals(7, f.adapter.getItemCount());
        assertTrue(f.items.get(4) instanceof AdItem);
        assertEquals(3, f.layoutManager.getSpanSizeLookup().getSpanSize(4));
        assertEquals(1, f.layoutManager.getSpanSizeLookup().getSpanSize(5));
        // Position 6 holds the sixth station, because the ad row before it shifts it by one.
        assertEquals("Radio FM 96", ((TextView) cell(f, 6).findViewById(R.id.txt_item_station)).getText().toString());
        assertTrue(((android.view.ViewGroup) cell(f, 4).findViewById(R.id.layout_item_ad)).getChildAt(0) instanceof com.facebook.ads.AdView);
        ImageView image = cell(f, 0).findViewById(R.id.img_item_station);
        // Station images load asynchronously, so the test idles until cell 0 has a drawable.
        Fixtures.idleUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        assertEquals(View.GONE, f.infoView.infoLayout.getVisibility());
    }

    @Test
    public void wrongTokenShowsNoDataThenPullToRefreshReloads() throws Exception {
        // With tokenKey changed, the load yields no data, so the fragment shows "No Data" and
        // stops refreshing.
        server.tokenKey = "not-the-token";
        MediaListActivity list = open("radio", "Radio");
        StationsFragment f = fragment(list);
        Fixtures.idleUntil(() -> "No Data".contentEquals(f.infoView.infoText.getText()));
        assertEquals(View.VISIBLE, f.infoView.infoLayout.getVisibility());
        assertTrue(!f.swipeRefresh.isRefreshing());

        server = Fixtures.server();
        // setRefreshing does not call the refresh listener. The test therefore reads the private
        // mListener field by reflection and calls onRefresh as a swipe would.
        f.swipeRefresh.setRefreshing(true);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(f.swipeRefresh)).onRefresh();
        // The info view hides at once, before the reload finishes.
        assertEquals(View.GONE, f.infoView.infoLayout.getVisibility());
        loaded(list);
        // There are six items here against seven in the grid test, which sets ad_review to "0".
        assertEquals(6, f.adapter.getItemCount());
        assertTrue(!f.swipeRefresh.isRefreshing());
    }

    @Test
    public void bannerOnlyWhenAdStatusIsOne() throws Exception {
        prefs.putString("ad_status", "1");
        // The banner takes currentTag as its ad unit id.
        ArticleManager.getInstance(null).currentTag = "unit-7";
        StationsFragment shown = fragment(open("radio", "Radio"));
        assertEquals(View.VISIBLE, shown.adBottomLayout.getVisibility());
        assertEquals("unit-7", ((AdView) shown.adBottomLayout.getChildAt(0)).adUnitId);

        prefs.putString("ad_status", "0");
        StationsFragment hidden = fragment(open("radio", "Radio"));
        assertEquals(View.GONE, hidden.adBottomLayout.getVisibility());
        assertEquals(View.GONE, hidden.adTopLayout.getVisibility());
    }

    @Test
    public void clicksPlayRadioOpenTvAndOpenGroups() throws Exception {
        prefs.putString("ad_review", "0");
        MediaListActivity radioList = open("radio", "Radio");
        // Trace: adapter position 5 sits after the ad row, so it is station index 4, "Radio FM
        // 95". sharedItems gets the six stations without the ad, counter becomes 4, and
        // PlayerService receives ACTION_PLAY.
        cell(loaded(radioList), 5).performClick();
        assertEquals(6, ArticleManager.sharedItems.size());
        assertEquals(4, ArticleManager.counter);
        assertEquals("Radio FM 95", ((Station) ArticleManager.sharedItems.get(4)).name);
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(PlayerService.class.getName(), play.getComponent().getClassName());
        assertEquals("action.ACTION_PLAY", play.getAction());
        Station inner = new Station("G", "news", "", "");
        inner.type = "group";
        List<Object> mixed = Arrays.asList(ArticleManager.sharedItems.get(0), inner, ArticleManager.sharedItems.get(1));
        // Opening from a mixed list drops the group. sharedItems then holds the two plain
        // stations, and counter 1 is the selected station's index once the group is gone.
        new StationsAdapter(radioList, mixed).open((Station) mixed.get(2));
        assertEquals(Arrays.asList(mixed.get(0), mixed.get(2)), ArticleManager.sharedItems);
        assertEquals(1, ArticleManager.counter);

        MediaListActivity tvList = open("tv", "TV");
        StationsFragment f = loaded(tvList);
        // In the TV list, cell 0 opens TVPlayerActivity with its station. Cell 3, a group, opens
        // another MediaListActivity whose MediaType has key "news" and name "News Channels".
        cell(f, 0).performClick();
        Intent tv = shadowOf(tvList).getNextStartedActivity();
        assertEquals(TVPlayerActivity.class.getName(), tv.getComponent().getClassName());
        assertEquals("TV Channel 1", ((Station) tv.getSerializableExtra("stations")).name);
        cell(f, 3).performClick();
        Intent group = shadowOf(tvList).getNextStartedActivity();
        assertEquals(MediaListActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("News Channels", ((Station) group.getSerializableExtra("stations")).name);
        MediaType type = (MediaType) group.getSerializableExtra("types");
        assertEquals("news", type.key);
        assertEquals("News Channels", type.name);
    }

    @Test
    public void mediaListShowsGroupWithPlayerBarWhilePlayingAndBackAnimates() throws Exception {
        MediaListActivity list = open("news", "News Channels");
        assertEquals("News Channels", list.titleText.getText().toString());
        StationsFragment f = loaded(list);
        assertEquals("news", f.mediaType.key);
        assertEquals("News 1", ((Station) f.items.get(0)).name);
        // Before any playback, the bottom bar is hidden.
        assertEquals(View.GONE, list.bottomLayout.getVisibility());

        // Puts the second station into sharedItems and runs PlayerService's play command directly,
        // so it plays "News 2" and the list that is already open shows its bar.
        ArticleManager.sharedItems.add(f.items.get(1));
        Robolectric.buildService(PlayerService.class, new Intent(app, PlayerService.class).setAction("action.ACTION_PLAY"))
                .create().startCommand(0, 1);
        Fixtures.idleUntil(() -> list.bottomLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.playerLayout.getVisibility());
        assertEquals("News 2", list.nameText.getText().toString());

        // Back finishes the activity with the hold and exit animations; the last idle runs
        // whatever finishing posted.
        list.backButton.performClick();
        assertTrue(list.isFinishing());
        assertEquals(R.anim.hold, shadowOf(list).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.exit, shadowOf(list).getPendingTransitionExitAnimationResourceId());
        ShadowLooper.idleMainLooper();
    }
}
