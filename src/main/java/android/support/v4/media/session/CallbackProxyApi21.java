/*
 * Forwards platform media button intents to the app's session callback, which it reaches through
 * link. link must be a CallbackStubApi23 at runtime.
 */
package android.support.v4.media.session;

import android.content.Intent;
import android.media.session.MediaSession;

/** The platform callback; link leads to the session callback. */
public class CallbackProxyApi21 extends MediaSession.Callback {
    public final CallbackApi21 link;

    public CallbackProxyApi21(CallbackApi21 link) {
        this.link = link;
    }

    /** The session callback sees the intent first; unhandled keys take the platform path. */
    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
        // Because || short-circuits, the platform default runs only when the session callback
        // returns false.
        return ((CallbackStubApi23) link).callback.onMediaButtonEvent(mediaButtonIntent) || super.onMediaButtonEvent(mediaButtonIntent);
    }
}
