/*
 * Second-level screen for one station group passed in the launching intent. It takes its title
 * from the "stations" extra, hosts a StationsFragment for the "types" extra, and shows a bottom
 * player bar. The bar is filled from PlayerService.player and ArticleManager on each resume, and
 * hidden when nothing plays. The back arrow and player buttons share one click listener, and PLAY
 * and PAUSE broadcasts are received until the activity is destroyed.
 */
package com.calverix.radiokhmerpro.ui.home;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.calverix.bumartv.R;
import com.calverix.radiokhmerpro.services.PlayerService;
import com.calverix.radiokhmerpro.ui.views.KHBTextView;
import com.calverix.radiokhmerpro.ui.views.KHMoulTextView;
import com.calverix.radiokhmerpro.ui.views.KHTextView;

import broadcast.ReceiverRegistry;

import player.PlayerEngine;

import java.util.ArrayList;

import listeners.MediaListPlayStateReceiver;
import listeners.ScreenClickListener;

import models.MediaType;
import model.Station;

import utils.AppPreferences;

import tips.ArticleManager;

public class MediaListActivity extends BaseActivity {

    public final String tag = getClass().getSimpleName();

    public final ScreenClickListener clickListener = new ScreenClickListener(8, this);
    /**
     * Both receivers are the same type and differ only in the int argument.
     */
    public final MediaListPlayStateReceiver playReceiver = new MediaListPlayStateReceiver(this, 0);
    public final MediaListPlayStateReceiver pauseReceiver = new MediaListPlayStateReceiver(this, 1);

    public LinearLayout bottomLayout;
    public LinearLayout playerLayout;
    public ImageView backButton;
    public KHMoulTextView titleText;

    public ImageView stationImage;
    public KHBTextView nameText;

    public KHTextView playerTitleText;
    public ImageButton prevButton;
    public ImageButton playButton;
    public ImageButton nextButton;

    /**
     * Deserialized from the "stations" extra. It must be present, because onCreate reads its name
     * at once and a null would throw there.
     */
    public Station mediaGroup;
    public MediaType mediaType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_list);
        activity = this;

        Intent intent = getIntent();
        mediaGroup = (Station) intent.getSerializableExtra("stations");
        // Passed on to StationsFragment, which reads its key when loading.
        mediaType = (MediaType) intent.getSerializableExtra("types");
        intent.getBooleanExtra("is_live", false);

        backButton = findViewById(R.id.btn_back);
        titleText = findViewById(R.id.txt_media_list_title);
        titleText.setText(mediaGroup.name);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Uses replace rather than add. If the activity is recreated with a restored fragment in
        // R.id.content, that fragment is swapped for a fresh one instead of having a new one
        // stacked on top.
        fragmentTransaction.replace(R.id.content, StationsFragment.newInstance(mediaType));
        fragmentTransaction.commit();

        String title = mediaGroup.name;
        bottomLayout = findViewById(R.id.layout_bottom);
        playerLayout = findViewById(R.id.layout_player);
        stationImage = findViewById(R.id.img_station);
        nameText = findViewById(R.id.txt_name);
        playerTitleText = findViewById(R.id.txt_player_title);
        LinearLayout buttonsLayout = findViewById(R.id.buttons);

        prevButton = findViewById(R.id.img_prev);
        playButton = findViewById(R.id.img_play);
        nextButton = findViewById(R.id.img_next);

        titleText.setSelected(true);
        // Back, previous, play and next all go through the single clickListener.
        backButton.setOnClickListener(clickListener);
        prevButton.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);

        if (AppPreferences.getInstance(activity).getString("ad_status").equals("1")) {

        }
    }

    @Override
    public final void onResume() {
        ReceiverRegistry.getInstance(getApplicationContext()).register(playReceiver, new IntentFilter("com.calverix.radiokhmerpro.PLAY"));
        ReceiverRegistry.getInstance(getApplicationContext()).register(pauseReceiver, new IntentFilter("com.calverix.radiokhmerpro.PAUSE"));
        // Runs before super.onResume so the bar matches playback that changed while this screen
        // was hidden.
        updatePlayerBar();
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        try {
            ReceiverRegistry.getInstance(getApplicationContext()).unregister(playReceiver);
        } catch (Exception ignored) { ignored.toString(); }
        try {
            ReceiverRegistry.getInstance(getApplicationContext()).unregister(pauseReceiver);
        } catch (Exception ignored) { ignored.toString(); }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Calling overridePendingTransition right after finish applies the hold animation to the
        // screen below and the exit animation to this one.
        activity.finish();
        activity.overridePendingTransition(R.anim.hold, R.anim.exit);
    }

    public final void updatePlayerBar() {
        PlayerEngine player = PlayerService.player;
        // Shows the bar only when a player exists and is playing. A missing, paused or stopped
        // player hides both layouts in the else branch.
        if (player != null && player.isPlaying()) {
            bottomLayout.setVisibility(View.VISIBLE);
            playerLayout.setVisibility(View.VISIBLE);

            playButton.setImageResource(android.R.drawable.ic_media_pause);
            if (activity == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            // The RequestManager is bound to this activity, so Glide ties the image load to the
            // activity's lifecycle.
            RequestManager requestManager = Glide.get(activity).getRequestManagerRetriever().get(activity);
            ArrayList items = ArticleManager.sharedItems;
            // ArticleManager.counter must be a valid position in sharedItems. The image URL
            // is trimmed before loading.
            String imageUrl = ((Station) items.get(ArticleManager.counter)).image.trim();
            requestManager.asDrawable().load(imageUrl).into(stationImage);
            nameText.setText(((Station) items.get(ArticleManager.counter)).name);
            // No track title is shown for the current station
            playerTitleText.setText(null);
        } else {
            bottomLayout.setVisibility(View.GONE);
            playerLayout.setVisibility(View.GONE);
        }
    }
}
