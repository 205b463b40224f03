/*
 * Plays one station's HLS stream in a PlayerView, with optional banner ads around it and an
 * interstitial on leaving. onCreate reads the Station from the intent and binds the views. It then
 * calls initPlayer to build and start the player, fills or hides the ad rows according to the
 * stored ad_status, and hides the seek controls through showLive(true). Each open adds one to the
 * stored ad_count, and onBackPressed shows the interstitial once that count reaches ad_frequency,
 * then resets it to zero. Player events reach this activity through TVPlayerEventForwarder, and
 * the player is released on back or on destroy, whichever comes first.
 */
package com.calverix.radiokhmerpro.ui.home;

import compat.SessionCompatHelper;

import player.ExoPlayer;
import player.PlaybackEvent;
import player.PlayerEventListener;
import player.PlaybackError;
import player.Timeline;

import model.Station;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.calverix.bumartv.R;
import com.calverix.radiokhmerpro.ui.views.KHMoulTextView;

import listeners.PlayerClickListener;
import listeners.TVPlayerEventForwarder;

import utils.AppHelpers;
import utils.AppPreferences;

import java.util.ArrayList;
import java.util.Random;

import media.StreamMediaSource;

import playlist.PlaylistTracker;

import tracks.StreamTrackSelector;
import tracks.TrackSelectionFactory;
import tracks.TrackSelectionArray;

import network.BandwidthMeter;
import network.HttpDataSourceFactory;
import network.RequestProperties;

import tips.ArticleManager;

public class TVPlayerActivity
        extends BaseActivity
        implements PlayerEventListener {

    public static final int DEFAULT_INDEX = 0;
    public Toolbar toolbar;
    public ImageView backButton;
    public FrameLayout contentFrame;
    public PlayerView playerView;
    public ImageView fullscreenIcon;
    public ImageView muteIcon;
    public LinearLayout bottomLayout;
    public LinearLayout adTopLayout;
    public LinearLayout adBottomLayout;
    public Station station;
    public ExoPlayer player;

    public LinearLayout progressLayout;
    public LinearLayout prevLayout;
    public LinearLayout rewLayout;
    public LinearLayout toggleLayout;
    public LinearLayout fastLayout;
    public LinearLayout nextLayout;
    public InterstitialAd interstitialAd;

    /**
     * Kept as a field and set on the back button; its code 2 sets it apart from the mute listener
     * (0) and the fullscreen listener (1).
     */
    public final PlayerClickListener backClickListener = new PlayerClickListener(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tv_player);

        activity = this;

        // The intent must carry a Station under "stations". Its name is used just below and
        // initPlayer reads its url, origin and referer, so a missing extra ends in a
        // NullPointerException at the title line.
        station = (Station) getIntent().getSerializableExtra("stations");

        // Keeps the display on while this window is shown, so playback is not cut off by the
        // screen timeout when nobody touches it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);

        backButton = (ImageView) findViewById(R.id.btn_back);
        TextView titleTV = (KHMoulTextView) findViewById(R.id.txt_media_list_title);
        titleTV.setText(station.name);


        bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
        contentFrame = (FrameLayout) findViewById(R.id.content);
        playerView = (PlayerView) findViewById(R.id.player_view);
        adBottomLayout = (LinearLayout) findViewById(R.id.layout_ad_bottom);
        adTopLayout = (LinearLayout) findViewById(R.id.layout_ad_top);

        bottomLayout.setVisibility(View.GONE);
        // These three views are looked up on playerView, so only its subtree is searched; the
        // transport rows below are searched from the activity's whole view tree.
        fullscreenIcon = (ImageView) playerView.findViewById(R.id.exo_fullscreen_icon);
        muteIcon = (ImageView) playerView.findViewById(R.id.exo_mute_icon);
        progressLayout = (LinearLayout) playerView.findViewById(R.id.layout_progress);
        prevLayout = (LinearLayout) findViewById(R.id.prev);
        rewLayout = (LinearLayout) findViewById(R.id.rew);
        toggleLayout = (LinearLayout) findViewById(R.id.toggle);
        LinearLayout playLayout = (LinearLayout) findViewById(R.id.play);
        LinearLayout pauseLayout = (LinearLayout) findViewById(R.id.pause);
        fastLayout = (LinearLayout) findViewById(R.id.fast);
        nextLayout = (LinearLayout) findViewById(R.id.next);

        backButton.setOnClickListener(backClickListener);

        muteIcon.setOnClickListener(new PlayerClickListener(this, 0));

        fullscreenIcon.setOnClickListener(new PlayerClickListener(this, 1));


        // Runs only after station is read and playerView is bound, because initPlayer uses both.
        initPlayer();

        // Ads show only when the stored ad_status equals "1". Any other value hides both rows and
        // leaves interstitialAd null, so onBackPressed shows no interstitial.
        if (AppPreferences.getInstance(activity).getString("ad_status").equals("1")) {

            adBottomLayout.removeAllViews();
            adTopLayout.removeAllViews();

            // Facebook ad
            AdView adView = new AdView(activity, ArticleManager.getInstance(activity).getBannerAdId(), AdSize.BANNER_HEIGHT_50);
            adTopLayout.addView(adView);
            adView.loadAd();


            AdView adView2 = new AdView(activity, ArticleManager.getInstance(activity).getRectangleAdId(), AdSize.RECTANGLE_HEIGHT_250);
            adBottomLayout.addView(adView2);
            adView2.loadAd();

            ArticleManager adIds = ArticleManager.getInstance(activity);
            String interstitialId = "";
            try {
                // Picks one interstitial id at random. With three ids, nextInt(3) yields 0, 1 or
                // 2; an empty list makes nextInt(0) throw IllegalArgumentException, which the
                // catch absorbs.
                Random random = new Random();
                ArrayList ids = adIds.interstitialIds;
                interstitialId = (String) ids.get(random.nextInt(ids.size()));
            } catch (Exception e) {
                // no interstitial id available, keep the empty one
            }
            interstitialAd = new InterstitialAd(this, interstitialId);
            interstitialAd.loadAd();


        } else {
            adBottomLayout.setVisibility(View.GONE);
            adTopLayout.setVisibility(View.GONE);


        }

        // to show no progress bar by default

        showLive(true);
        // Each open adds one to ad_count and commits it at once, so the count is already stored
        // before back is pressed.
        int adCount = AppPreferences.getInstance(activity).getInt("ad_count");
        adCount++;
        AppPreferences prefs = AppPreferences.getInstance(activity);
        ((SharedPreferences.Editor) prefs.editor).putInt("ad_count", adCount);
        ((SharedPreferences.Editor) prefs.editor).commit();

    }

    /**
     * Builds the HTTP source with the station's headers and wraps it in an HLS media source that
     * has its own playlist tracker. It then creates, prepares and attaches the player, so station
     * must be set before this call.
     */
    public final void initPlayer() {

        BandwidthMeter bandwidthMeter;
        StreamMediaSource mediaSource;
        StreamTrackSelector trackSelector;
        bandwidthMeter = new BandwidthMeter();
        TrackSelectionFactory videoTrackSelectionFactory = new TrackSelectionFactory(bandwidthMeter);


        // The stored "agent" string becomes the user agent for the HTTP requests of this stream.
        String ua = AppPreferences.getInstance(this).getString("agent");
        HttpDataSourceFactory dataSourceFactory = new HttpDataSourceFactory(ua, null);
        RequestProperties requestProperties = dataSourceFactory.requestProperties;
        // The origin header goes straight into the map while the requestProperties lock is held,
        // and snapshot is cleared in the same block; referer goes through set instead.
        synchronized (requestProperties) {
            requestProperties.snapshot = null;
            requestProperties.properties.put("origin", station.origin);
        }
        requestProperties.set("referer", station.referer);
        HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
        Uri uri = Uri.parse(station.url);
        // The tracker and the media source take the same data source factory and load error policy
        // from hlsFactory, so playlists and segments load with the same headers and retry rules.
        PlaylistTracker playlistTracker = new PlaylistTracker(hlsFactory.hlsDataSourceFactory, hlsFactory.loadErrorHandlingPolicy,
                hlsFactory.playlistParserFactory);
        mediaSource = new StreamMediaSource(uri, hlsFactory.hlsDataSourceFactory, hlsFactory.extractorFactory,
                hlsFactory.compositeSequenceableLoaderFactory, hlsFactory.drmSessionManager,
                hlsFactory.loadErrorHandlingPolicy, playlistTracker, hlsFactory.allowChunklessPreparation);
        trackSelector = new StreamTrackSelector(videoTrackSelectionFactory);

        player = AppHelpers.newPlayer(activity, trackSelector);

        // playWhenReady is set before prepare, so playback starts as soon as enough is buffered,
        // with no separate play call.
        player.setPlayWhenReady(true);
        player.prepare(mediaSource);
        playerView.setPlayer(player);
        playerView.setUseController(true);
        player.addListener(new TVPlayerEventForwarder(this));


    }

    /**
     * Releases the player when the screen goes by any other path than back, so the stream stops.
     */
    @Override
    public final void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Released first so sound stops before the ad or the exit animation. Nulling the field
        // makes the null check in onDestroy skip a second release.
        if (player != null) {
            player.release();
            player = null;
        }

        // Shows the interstitial only if one has loaded and the count has reached ad_frequency.
        // Example: with ad_frequency 3, the third open makes ad_count 3, so the next back press
        // resets the count to 0, commits it and then shows the ad.
        if (interstitialAd != null && interstitialAd.isAdLoaded() && AppPreferences.getInstance(activity).getInt("ad_count") >= AppPreferences.getInstance(activity).getInt("ad_frequency")) {
            AppPreferences prefs = AppPreferences.getInstance(activity);
            ((SharedPreferences.Editor) prefs.editor).putInt("ad_count", 0);
            ((SharedPreferences.Editor) prefs.editor).commit();
            interstitialAd.show();
        }


        // The transition is overridden right after finish so the exit animation applies to this
        // close.
        activity.finish();
        activity.overridePendingTransition(R.anim.hold, R.anim.exit);
    }

    /**
     * This callback and the others with empty bodies ignore their events; the only one that acts
     * is onTimelineChanged(Timeline, int).
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackEvent playbackParameters) {

    }

    @Override
    public void onPlayerError(PlaybackError error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // Hands this activity, the new timeline and its reason to SessionCompatHelper.
        SessionCompatHelper.handleTimelineChanged(this, timeline, reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    /**
     * Silences the player with volume 0 instead of pausing it. player must still be set, so this
     * cannot run after onBackPressed or onDestroy has cleared it.
     */
    public void mute() {
        player.setVolume(0f);
        muteIcon.setImageResource(R.drawable.ic_volume_off);
    }

    /**
     * Landscape hides the toolbar and both ad rows to give the video the screen, and portrait
     * shows them again, the ad rows only when ads are on. Any other orientation value leaves the
     * views unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;

        switch (orientation) {

            case Configuration.ORIENTATION_LANDSCAPE:

                fullscreenIcon.setImageResource(R.drawable.ic_fullscreen_exit);
                toolbar.setVisibility(View.GONE);

                adTopLayout.setVisibility(View.GONE);
                adBottomLayout.setVisibility(View.GONE);

                break;

            case Configuration.ORIENTATION_PORTRAIT:

                fullscreenIcon.setImageResource(R.drawable.ic_fullscreen);
                toolbar.setVisibility(View.VISIBLE);

                // The ad rows come back only when ads are on, as onCreate shows them.
                if (AppPreferences.getInstance(activity).getString("ad_status").equals("1")) {
                    adTopLayout.setVisibility(View.VISIBLE);
                    adBottomLayout.setVisibility(View.VISIBLE);
                }

                break;

        }
    }


    /**
     * true hides the toggle, the prev, rew, fast and next controls and the progress layout, which
     * suits a live stream. false shows the progress layout but leaves prev, rew, fast and next as
     * they were.
     */
    public void showLive(boolean show) {
        if (show) {

            // GONE takes the toggle out of the layout, while INVISIBLE keeps the space of the
            // other controls so the row does not shift.
            toggleLayout.setVisibility(View.GONE);
            prevLayout.setVisibility(View.INVISIBLE);
            rewLayout.setVisibility(View.INVISIBLE);
            fastLayout.setVisibility(View.INVISIBLE);
            nextLayout.setVisibility(View.INVISIBLE);
            progressLayout.setVisibility(View.INVISIBLE);
        } else {


            // The toggle stays hidden in both branches.
            toggleLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
        }
    }
}
