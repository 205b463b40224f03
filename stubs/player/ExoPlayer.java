// Stand-in for ExoPlayer's player interface: the calls the radio service, TV screen and player view make.
package player;

import engine.PlaybackEngine;
import source.MediaSource;

public interface ExoPlayer extends PlayerControls, PlaybackEngine {
    void prepare(MediaSource source);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void stop();

    void release();

    void addListener(PlayerEventListener listener);

    void setVolume(float volume);

    float getVolume();
}
