// Stand-in for ExoPlayer's Player.EventListener: every callback defaults to doing nothing.
package player;

import com.google.android.exoplayer2.source.TrackGroupArray;

import tracks.TrackSelectionArray;

public interface PlayerEventListener {
    default void onTimelineChanged(Timeline timeline, int reason) {
    }

    default void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    default void onPlaybackSuppressionReasonChanged(int reason) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onShuffleModeEnabledChanged(boolean enabled) {
    }

    default void onPlayerError(PlaybackError error) {
    }

    default void onPositionDiscontinuity(int reason) {
    }

    default void onPlaybackParametersChanged(PlaybackEvent parameters) {
    }

    default void onSeekProcessed() {
    }
}
