// Stand-in for androidx.media's API 21 controller helper: a platform MediaController from a session token.
package android.support.v4.media;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;

public class MediaControllerCompatApi21 {
    public static Object fromToken(Context context, Object token) {
        return new MediaController(context, (MediaSession.Token) token);
    }
}
