/*
 * Handles the TV player's three buttons, with each instance bound to one kind. A kind outside 0 to
 * 2 does nothing.
 */
package listeners;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.calverix.bumartv.R;
import com.calverix.radiokhmerpro.ui.home.TVPlayerActivity;

/**
 * The TV player's clicks: kind 0 toggles mute, kind 1 toggles fullscreen (the activity's
 * onConfigurationChanged then lays the screen out), kind 2 is back.
 */
public class PlayerClickListener implements View.OnClickListener {

    public final TVPlayerActivity activity;
    public final int kind;

    public PlayerClickListener(TVPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Any volume above zero counts as unmuted, so at 0.5 a click mutes. At zero, a
                // click restores full volume 1 and the volume-up icon.
                if (activity.player.getVolume() > 0f) {
                    activity.mute();
                } else {
                    activity.player.setVolume(1f);
                    activity.muteIcon.setImageResource(R.drawable.ic_volume_up);
                }
                break;
            case 1:
                // Only the current orientation decides: landscape requests portrait, and anything
                // else, square included, requests landscape.
                boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                activity.setRequestedOrientation(landscape
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 2:
                // Back goes through the activity's own onBackPressed, so the activity's handling
                // applies.
                activity.onBackPressed();
                break;
        }
    }
}
