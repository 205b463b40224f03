/*
 * Passes each player callback straight to the TVPlayerActivity with its arguments unchanged, so
 * all playback handling lives in the activity. Nothing is filtered, reordered or handled here.
 */
package listeners;

import com.calverix.radiokhmerpro.ui.home.TVPlayerActivity;
import com.google.android.exoplayer2.source.TrackGroupArray;

import player.PlaybackError;
import player.PlaybackEvent;
import player.PlayerEventListener;
import player.Timeline;
import tracks.TrackSelectionArray;

/** The TV player's listener: forwards every player event to the TVPlayerActivity it holds. */
public class TVPlayerEventForwarder implements PlayerEventListener {

    /**
     * Every callback calls into this activity, so it must declare each method forwarded here.
     */
    public final TVPlayerActivity activity;

    public TVPlayerEventForwarder(TVPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * The two timeline overloads are forwarded separately, so the activity sees whichever one the
     * player calls.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        activity.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        activity.onTimelineChanged(timeline, manifest, reason);
    }

    /**
     * The activity receives both arrays in the same call the player made.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        activity.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        activity.onLoadingChanged(isLoading);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // playWhenReady and the playback state travel together in one call.
        activity.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        activity.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // This and onPlayerStateChanged are separate callbacks, and both are forwarded.
        activity.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        activity.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
        activity.onShuffleModeEnabledChanged(enabled);
    }

    /**
     * Errors reach the activity as they are; nothing here catches, logs or retries them.
     */
    @Override
    public void onPlayerError(PlaybackError error) {
        activity.onPlayerError(error);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        activity.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackEvent parameters) {
        activity.onPlaybackParametersChanged(parameters);
    }

    @Override
    public void onSeekProcessed() {
        activity.onSeekProcessed();
    }
}
