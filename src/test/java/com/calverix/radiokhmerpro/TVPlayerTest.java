/*
 * Launches TVPlayerActivity for one station and checks the player setup, mute and fullscreen,
 * release on destroy and on back, and the ads, with the interstitial shown every ad_frequency
 * openings. setUp stores the user agent "TestAgent/2", which the HTTP source must carry. open
 * builds the station with an origin and a referer, starts the activity and idles the main looper.
 * After a fullscreen click requests an orientation, rotate applies the matching configuration
 * change.
 */
package com.calverix.radiokhmerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.calverix.bumartv.R;
import com.calverix.radiokhmerpro.ui.home.TVPlayerActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Map;

import media.StreamMediaSource;
import model.Station;
import network.HttpDataSourceFactory;
import player.PlayerImpl;
import tips.ArticleManager;
import utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TVPlayerTest {

    private AppPreferences prefs;

    @Before
    public void setUp() {
        Fixtures.reset();
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("agent", "TestAgent/2");
    }

    /**
     * The station's origin and referer become request headers of the stream's data source.
     */
    private ActivityController<TVPlayerActivity> open() {
        Station station = new Station("Channel 7", "http://127.0.0.1:8089/live/ch7.m3u8", "", "");
        station.origin = "http://origin.test";
        station.referer = "http://referer.test/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TVPlayerActivity.class)
                .putExtra("stations", station);
        ActivityController<TVPlayerActivity> controller = Robolectric.buildActivity(TVPlayerActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static void assertShown(int visibility, View... views) {
        for (View view : views) {
            assertEquals(visibility, view.getVisibility());
        }
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void initPlayerPlaysTheStationStreamWithItsHeadersInTheLiveLayout() {
        TVPlayerActivity tv = open().get();
        PlayerImpl player = (PlayerImpl) tv.player;
        assertSame(player, ((PlayerView) tv.findViewById(R.id.player_view)).getPlayer());
        assertTrue(player.getPlayWhenReady());
        // The player starts with playWhenReady set and must report playback state 3 right after
        // setup.
        assertEquals(3, player.getPlaybackState());
        StreamMediaSource source = (StreamMediaSource) player.source;
        assertEquals("http://127.0.0.1:8089/live/ch7.m3u8", source.getUri().toString());
        HttpDataSourceFactory http = (HttpDataSourceFactory) source.dataSourceFactory;
        assertEquals("TestAgent/2", http.userAgent);
        // getSnapshot reads the default request properties, keyed by lower-case "origin" and
        // "referer".
        Map headers = http.requestProperties.getSnapshot();
        assertEquals("http://origin.test", headers.get("origin"));
        assertEquals("http://referer.test/", headers.get("referer"));
        // This stream hides previous, rewind, fast forward, next and progress as INVISIBLE, which
        // keeps their space, and hides the toggle as GONE.
        assertShown(View.INVISIBLE, tv.prevLayout, tv.rewLayout, tv.fastLayout, tv.nextLayout, tv.progressLayout);
        assertShown(View.GONE, tv.toggleLayout);
    }

    @Test
    public void muteAndFullscreenToggle() {
        ActivityController<TVPlayerActivity> controller = open();
        TVPlayerActivity tv = controller.get();
        // Each click flips the volume between 0 and 1 and swaps the icon.
        tv.muteIcon.performClick();
        assertEquals(0f, tv.player.getVolume(), 0f);
        assertEquals(R.drawable.ic_volume_off, icon(tv.muteIcon));
        tv.muteIcon.performClick();
        assertEquals(1f, tv.player.getVolume(), 0f);
        assertEquals(R.drawable.ic_volume_up, icon(tv.muteIcon));

        tv.fullscreenIcon.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, tv.getRequestedOrientation());
        // Requesting an orientation does not rotate the activity under Robolectric, so the test
        // delivers the matching configuration change itself.
        rotate(controller, Configuration.ORIENTATION_LANDSCAPE);
        assertShown(View.GONE, tv.toolbar, tv.adTopLayout, tv.adBottomLayout);
        assertEquals(R.drawable.ic_fullscreen_exit, icon(tv.fullscreenIcon));

        tv.fullscreenIcon.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, tv.getRequestedOrientation());
        rotate(controller, Configuration.ORIENTATION_PORTRAIT);
        assertShown(View.VISIBLE, tv.toolbar);
        // This test sets no ad_status, and the ads stay hidden in portrait too.
        assertShown(View.GONE, tv.adTopLayout, tv.adBottomLayout);
        assertEquals(R.drawable.ic_fullscreen, icon(tv.fullscreenIcon));
    }

    @Test
    public void destroyReleasesThePlayer() {
        ActivityController<TVPlayerActivity> controller = open();
        PlayerImpl player = (PlayerImpl) controller.get().player;
        // Driving the lifecycle to destroy releases the player without any back press.
        controller.pause().stop().destroy();
        assertTrue(player.listeners.isEmpty());
        assertNull(controller.get().player);
    }

    private static void rotate(ActivityController<TVPlayerActivity> controller, int orientation) {
        // Copies the current configuration so that only the orientation changes.
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.orientation = orientation;
        controller.configurationChange(config);
    }

    @Test
    public void adsAndTheInterstitialEveryFrequencyOpenings() {
        prefs.putString("ad_status", "1");
        // ad_frequency is 2 with ad_status "1", and the ids are set on the shared ArticleManager
        // before the first opening.
        prefs.putInt("ad_frequency", 2);
        ArticleManager ids = ArticleManager.getInstance(null);
        ids.bannerAdId = "banner-9";
        ids.rectangleAdId = "rect-9";
        ids.interstitialIds.add("inter-9");

        TVPlayerActivity first = open().get();
        AdView banner = (AdView) first.adTopLayout.getChildAt(0);
        AdView rectangle = (AdView) first.adBottomLayout.getChildAt(0);
        assertEquals("banner-9", banner.placementId);
        assertSame(AdSize.BANNER_HEIGHT_50, banner.adSize);
        assertEquals("rect-9", rectangle.placementId);
        assertSame(AdSize.RECTANGLE_HEIGHT_250, rectangle.adSize);
        assertEquals("inter-9", first.interstitialAd.placementId);
        // Trace: the first opening leaves ad_count at 1, below the frequency of 2, so back shows
        // no interstitial. The second opening is expected to reach 2, so back shows the
        // interstitial once and resets ad_count to 0.
        assertEquals(1, prefs.getInt("ad_count"));
        PlayerImpl player = (PlayerImpl) first.player;
        // Back releases the player before finishing, as the empty listener list and the null field
        // show.
        first.onBackPressed();
        assertTrue(player.listeners.isEmpty());
        assertNull(first.player);
        assertEquals(0, first.interstitialAd.shown);
        assertFinishedWithAnimations(first);

        TVPlayerActivity second = open().get();
        second.onBackPressed();
        assertEquals(1, second.interstitialAd.shown);
        assertEquals(0, prefs.getInt("ad_count"));

        prefs.putString("ad_status", "0");
        TVPlayerActivity third = open().get();
        assertShown(View.GONE, third.adTopLayout, third.adBottomLayout);
        // With ad_status "0", neither ad layout shows and no interstitial is created.
        assertNull(third.interstitialAd);
    }

    /**
     * Used by both back paths: the activity must be finishing, with R.anim.hold entering and
     * R.anim.exit leaving.
     */
    private static void assertFinishedWithAnimations(TVPlayerActivity tv) {
        assertTrue(tv.isFinishing());
        assertEquals(R.anim.hold, shadowOf(tv).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.exit, shadowOf(tv).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void toolbarBackButtonActsAsBack() {
        prefs.putString("ad_status", "1");
        // With a frequency of 1, the first opening already reaches it, so the toolbar back button
        // shows the interstitial and resets ad_count, as onBackPressed does.
        prefs.putInt("ad_frequency", 1);
        TVPlayerActivity tv = open().get();
        PlayerImpl player = (PlayerImpl) tv.player;
        tv.backButton.performClick();
        assertTrue(player.listeners.isEmpty());
        assertEquals(1, tv.interstitialAd.shown);
        assertEquals(0, prefs.getInt("ad_count"));
        assertFinishedWithAnimations(tv);
    }
}
