/*
 * Binds a MediaSessionCallback to the CallbackApi23 marker type, so the platform proxies can reach
 * it by casting link.
 */
package android.support.v4.media.session;

/** Links the platform callback to the session callback. */
public class CallbackStubApi23 implements CallbackApi23 {
    public final MediaSessionCallback callback;

    public CallbackStubApi23(MediaSessionCallback callback) {
        this.callback = callback;
    }
}
