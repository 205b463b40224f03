// Stand-in for ExoPlayer's queued listener calls: one call, chosen by kind, with its arguments.
package events;

import player.PlaybackEvent;
import player.PlayerEventListener;
import player.Timeline;

public final class ListenerEvent {
    public final int kind;
    public final Object arg;
    public final int value;

    public ListenerEvent(int kind, Object arg) {
        this(kind, arg, 0);
    }

    public ListenerEvent(int kind, Object arg, int value) {
        this.kind = kind;
        this.arg = arg;
        this.value = value;
    }

    public void invoke(PlayerEventListener l) {
        switch (kind) {
            case 0:
                l.onTimelineChanged((Timeline) arg, value);
                break;
            case 3:
                l.onPlayerStateChanged((Boolean) arg, value);
                break;
            case 4:
                l.onIsPlayingChanged((Boolean) arg);
                break;
            case 5:
                l.onPositionDiscontinuity(value);
                break;
            case 6:
                l.onSeekProcessed();
                break;
            case 10:
                l.onPlaybackParametersChanged((PlaybackEvent) arg);
                break;
        }
    }
}
