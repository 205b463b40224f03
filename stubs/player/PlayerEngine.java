// Stand-in for ExoPlayer's SimpleExoPlayer type as the app names it; adds nothing to ExoPlayer.
package player;

public interface PlayerEngine extends ExoPlayer {
}
