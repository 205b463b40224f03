// Stand-in for ExoPlayer's basic player interface: the playing query the player bars use.
package engine;

public interface PlaybackEngine {
    boolean isPlaying();
}
