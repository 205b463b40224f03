/*
 * Pauses playback when audio focus is lost for good or for a short time; ducking requests and
 * focus gains are ignored. StateReceiver shares pauseIfPlaying.
 */
package receivers;

import android.media.AudioManager;

import com.calverix.radiokhmerpro.services.PlayerService;

/** Pauses playback when another app takes audio focus, for good or for a while. */
public class FocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final PlayerService service;

    public FocusListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            pauseIfPlaying(service);
        }
    }

    /** Pauses through the service's toggle, which sends PAUSE and updates notification 101. */
    public static void pauseIfPlaying(PlayerService service) {
        // The toggle would also resume playback, so it is called only while the player means to
        // play. A missing player is skipped.
        if (PlayerService.player != null && PlayerService.player.getPlayWhenReady()) {
            service.togglePlayback();
        }
    }
}
