// Stand-in for ExoPlayer's player: keeps state and reports it, decodes nothing.
package player;

import android.content.Context;
import android.os.Looper;
import android.support.v4.media.session.SharedHandler;

import events.ListenerEvent;
import source.MediaSource;
import tracks.StreamTrackSelector;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each operation masks its result at once and posts the engine's acknowledgement, a full snapshot
 * of the engine state, to handler (SharedHandler type 4), which applies it once no acknowledgement is
 * outstanding. A prepared stream is a live one-window timeline that is ready at once.
 */
public class PlayerImpl implements PlayerEngine {
    public final SharedHandler handler;
    public final StreamTrackSelector trackSelector;
    public final CopyOnWriteArrayList<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<ListenerEvent> pendingEvents = new ArrayDeque<>();
    public int pendingOperationAcks;
    public PositionEvent lastPositionEvent = new PositionEvent(Timeline.EMPTY, 1, 0L);
    public int savedWindowIndex;
    public int savedPeriodIndex;
    public long savedPositionMs;
    public boolean pendingSeek;
    public boolean pendingPrepare;
    public int pendingParameterAcks;
    public PlaybackEvent lastPlaybackEvent = PlaybackEvent.DEFAULT;
    public boolean playWhenReady;
    public float volume = 1f;
    public MediaSource source;
    // The engine side: what the acknowledgements report.
    private Timeline engineTimeline = Timeline.EMPTY;
    private int engineState = 1;

    public PlayerImpl(Context context, StreamTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
        Looper looper = Looper.myLooper();
        this.handler = new SharedHandler(this, looper != null ? looper : context.getMainLooper(), 4);
    }

    @Override
    public void prepare(MediaSource source) {
        this.source = source;
        engineTimeline = new Timeline(1);
        engineState = 3;
        pendingPrepare = true;
        pendingOperationAcks++;
        handlePositionEvent(new PositionEvent(lastPositionEvent.timeline, 2, lastPositionEvent.positionMs), false, -1, 2, false);
        acknowledge(1, PositionEvent.TIME_UNSET);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        savedWindowIndex = windowIndex;
        savedPositionMs = positionMs;
        pendingSeek = true;
        pendingOperationAcks++;
        notifyListeners(new ListenerEvent(5, null, 1));
        acknowledge(1, positionMs);
    }

    @Override
    public void stop() {
        source = null;
        engineTimeline = Timeline.EMPTY;
        engineState = 1;
        pendingOperationAcks++;
        // The timeline stays until the engine acknowledges the stop with an empty one.
        handlePositionEvent(new PositionEvent(lastPositionEvent.timeline, 1, lastPositionEvent.positionMs), false, -1, 2, false);
        acknowledge(1, PositionEvent.TIME_UNSET);
    }

    /** Test hook: the stream ends, as the engine would report it. */
    public void reportEnded() {
        engineState = 4;
        acknowledge(0, lastPositionEvent.positionMs);
    }

    private void acknowledge(int acks, long requestedPosition) {
        handler.obtainMessage(0, acks, -1, new PositionEvent(engineTimeline, engineState, requestedPosition)).sendToTarget();
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    public void handlePositionEvent(PositionEvent ev, boolean discontinuity, int discontinuityReason, int seekReason, boolean prepared) {
        PositionEvent last = lastPositionEvent;
        boolean wasPlaying = isPlaying();
        lastPositionEvent = ev;
        if (last.timeline != ev.timeline || prepared) {
            notifyListeners(new ListenerEvent(0, ev.timeline, prepared ? 0 : 1));
        }
        if (last.playbackState != ev.playbackState) {
            notifyListeners(new ListenerEvent(3, playWhenReady, ev.playbackState));
        }
        if (wasPlaying != isPlaying()) {
            notifyListeners(new ListenerEvent(4, isPlaying()));
        }
        if (discontinuity) {
            notifyListeners(new ListenerEvent(5, null, discontinuityReason));
        }
        if (seekReason == 0) {
            notifyListeners(new ListenerEvent(6, null));
        }
    }

    /** Delivers in order; an event raised by a listener during delivery waits for its turn. */
    public void notifyListeners(ListenerEvent event) {
        boolean delivering = !pendingEvents.isEmpty();
        pendingEvents.addLast(event);
        if (delivering) {
            return;
        }
        while (!pendingEvents.isEmpty()) {
            ListenerEvent next = pendingEvents.peekFirst();
            for (PlayerEventListener listener : listeners) {
                next.invoke(listener);
            }
            pendingEvents.removeFirst();
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        notifyListeners(new ListenerEvent(3, playWhenReady, lastPositionEvent.playbackState));
        if (wasPlaying != isPlaying()) {
            notifyListeners(new ListenerEvent(4, isPlaying()));
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return lastPositionEvent.playbackState;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && lastPositionEvent.playbackState == 3;
    }

    @Override
    public int getCurrentWindowIndex() {
        return savedWindowIndex;
    }

    @Override
    public void addListener(PlayerEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public float getVolume() {
        return volume;
    }
}
