/*
 * Concrete session callback that keeps all base behaviour: media button intents go unhandled and
 * single taps are ignored.
 */
package android.support.v4.media.session;

public final class DefaultSessionCallback extends MediaSessionCallback {
    /**
     * Always constructs the MediaSessionCallback base with argument 0.
     */
    public DefaultSessionCallback() {
        super(0);
    }
}
