/*
 * Pauses playback on two kinds of broadcast, chosen by kind, through FocusListener.pauseIfPlaying.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calverix.radiokhmerpro.services.PlayerService;

/** kind 0: phone state, pauses when a call rings; kind 1: audio becoming noisy (headphones out), pauses. */
public class StateReceiver extends BroadcastReceiver {
    public final PlayerService service;
    public final int kind;

    public StateReceiver(PlayerService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kind 1 pauses on any intent. Kind 0 pauses only when the state extra is RINGING, so an
        // answered or ended call neither pauses nor resumes. The literal comes first, so a missing
        // extra is simply no match.
        if (kind == 1 || "RINGING".equals(intent.getStringExtra("state"))) {
            FocusListener.pauseIfPlaying(service);
        }
    }
}
