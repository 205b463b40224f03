// Stand-in for ExoPlayer's playback exception type, named in listener signatures.
package player;

public class PlaybackError extends Exception {
}
