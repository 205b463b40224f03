/*
 * Updates the media-list player bar from a play-state broadcast, with the tag choosing the action.
 */
package listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calverix.radiokhmerpro.ui.home.MediaListActivity;

/** The media-list player bar. Tag 0 (PLAY): refresh the bar. Tag 1 (PAUSE): play button. */
public class MediaListPlayStateReceiver extends BroadcastReceiver {
    public final MediaListActivity activity;
    public final int tag;

    public MediaListPlayStateReceiver(MediaListActivity activity, int tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Tag 0 hands the whole refresh to the activity, tag 1 only swaps the icon, and other tags
        // ignore the broadcast.
        if (tag == 0) {
            activity.updatePlayerBar();
        } else if (tag == 1) {
            activity.playButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }
}
