/*
 * Creates a platform MediaSession for the given tag, plus a compat token around its session token
 * that starts with no extra binder. setCallback gives the callback a type-0 SharedHandler that
 * wraps it, then installs the callback's prebuilt platform proxy on the session.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;

/** The platform session wrapper (API 21 and up). */
public class MediaSessionImplApi21 {
    public final MediaSession platformSession;
    public final MediaSessionCompat$Token token;

    public MediaSessionImplApi21(Context context, String tag) {
        this.platformSession = new MediaSession(context, tag);
        // The token is created once, so getSessionToken always returns this same instance.
        this.token = new MediaSessionCompat$Token(platformSession.getSessionToken(), null);
    }

    /** Handles media buttons and transport controls. */
    public void setFlags() {
        MediaSessionFlags.set(platformSession);
    }

    public MediaSessionCompat$Token getSessionToken() {
        return token;
    }

    /** The callback's own messages go to handler's looper; platform calls arrive on it too. */
    public void setCallback(MediaSessionCallback callback, Handler handler) {
        // handler must be non-null, because its looper is read before the platform session is
        // touched.
        callback.handler = new SharedHandler(callback, handler.getLooper(), 0);
        platformSession.setCallback((MediaSession.Callback) callback.platformCallback, handler);
    }
}
