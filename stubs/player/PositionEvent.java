// Stand-in for ExoPlayer's PlaybackInfo: one snapshot of timeline, state and position.
package player;

public final class PositionEvent {
    /** C.TIME_UNSET: no position was requested. */
    public static final long TIME_UNSET = -9223372036854775807L;
    public final Timeline timeline;
    public final Object periodId;
    public final long requestedPosition;
    public final long contentPosition;
    public final long bufferedDuration;
    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    public final int playbackState;
    public final long positionMs;

    public PositionEvent(Timeline timeline, int playbackState, long requestedPosition) {
        this(timeline, null, requestedPosition, 0L, 0L, playbackState, requestedPosition == TIME_UNSET ? 0L : requestedPosition);
    }

    private PositionEvent(Timeline timeline, Object periodId, long requestedPosition, long contentPosition,
            long bufferedDuration, int playbackState, long positionMs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPosition = requestedPosition;
        this.contentPosition = contentPosition;
        this.bufferedDuration = bufferedDuration;
        this.playbackState = playbackState;
        this.positionMs = positionMs;
    }

    public PositionEvent copyWithPosition(Object periodId, long position, long contentPosition, long bufferedDuration) {
        return new PositionEvent(timeline, periodId, position, contentPosition, bufferedDuration, playbackState, position);
    }
}
