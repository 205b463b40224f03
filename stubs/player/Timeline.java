// Stand-in for ExoPlayer's Timeline: only a window count; a prepared stream has one live window.
package player;

public class Timeline {
    public static final Timeline EMPTY = new Timeline(0);
    public final int windowCount;

    public Timeline(int windowCount) {
        this.windowCount = windowCount;
    }

    public boolean isEmpty() {
        return windowCount == 0;
    }

    public int getWindowCount() {
        return windowCount;
    }

    /** A stream here carries no manifest. */
    public Object getManifest(int window) {
        return null;
    }
}
