// Stand-in for ExoPlayer's default Player.EventListener.onTimelineChanged(Timeline, int) body.
package compat;

import player.PlayerEventListener;
import player.Timeline;

public final class SessionCompatHelper {
    private SessionCompatHelper() {
    }

    /** Forwards to the three-argument callback with the single window's manifest. */
    public static void handleTimelineChanged(PlayerEventListener listener, Timeline timeline, int reason) {
        listener.onTimelineChanged(timeline, timeline.getWindowCount() == 1 ? timeline.getManifest(0) : null, reason);
    }
}
