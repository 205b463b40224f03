package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;

/** The platform session wrapper (API 21 and up). */
public class r_2 {
    public final MediaSession a;
    public final MediaSessionCompat$Token c;

    public r_2(Context context, String tag) {
        this.a = new MediaSession(context, tag);
        this.c = new MediaSessionCompat$Token(a.getSessionToken(), null);
    }

    /** Handles media buttons and transport controls. */
    public void f() {
        b0_2.n(a);
    }

    public MediaSessionCompat$Token b() {
        return c;
    }

    /** The callback's own messages go to handler's looper; platform calls arrive on it too. */
    public void setCallback(q_2 callback, Handler handler) {
        callback.handler = new m_2(callback, handler.getLooper(), 0);
        a.setCallback((MediaSession.Callback) callback.platformCallback, handler);
    }
}
