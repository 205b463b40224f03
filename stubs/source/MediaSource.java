// Stand-in for ExoPlayer's MediaSource: the stream a player is prepared with.
package source;

import android.net.Uri;

public interface MediaSource {
    /**
     * ExoPlayer's MediaSource declares no getUri, but this stub adds one.
     */
    Uri getUri();
}
