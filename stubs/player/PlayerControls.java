// Stand-in for ExoPlayer's position controls: the current window and seeking within it.
package player;

public interface PlayerControls {
    int getCurrentWindowIndex();

    void seekTo(int windowIndex, long positionMs);
}
