/*
 * Refreshes the home player bar when a play-state broadcast arrives. It reads the playing station
 * from ArticleManager's shared list at its counter.
 */
package listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.calverix.radiokhmerpro.services.PlayerService;
import com.calverix.radiokhmerpro.ui.home.MainActivity;

import model.Station;
import tips.ArticleManager;

/** The home player bar. Tag 0 (PLAY): show the playing station with a pause button. Tag 1 (PAUSE): play button. */
public class PlayStateReceiver extends BroadcastReceiver {
    public final MainActivity activity;
    public final int tag;

    public PlayStateReceiver(MainActivity activity, int tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MainActivity a = activity;
        if (tag == 0) {
            // A PLAY broadcast while the player is missing or stopped leaves the bar as it was.
            if (PlayerService.player != null && PlayerService.player.isPlaying()) {
                a.bottomLayout.setVisibility(View.VISIBLE);
                a.playerLayout.setVisibility(View.VISIBLE);
                a.playButton.setImageResource(android.R.drawable.ic_media_pause);
                // The bar shows whichever station ArticleManager.counter points at when the
                // broadcast arrives.
                Station station = (Station) ArticleManager.sharedItems.get(ArticleManager.counter);
                // Glide, tied to the activity, loads the trimmed image URL off the main thread and
                // stops along with the activity.
                Glide.with(a).load(station.image.trim()).into(a.stationImage);
                a.nameText.setText(station.name);
                // The title is cleared so that no earlier title stays shown.
                a.playerTitleText.setText(null);
            }
        } else if (tag == 1) {
            // Pause leaves the station name and image in place.
            a.playButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }
}
