/*
 * Pairs an opaque platform token with a mutable extraBinder. MediaControllerImplApi21 shares one
 * instance with its result receiver, which fills in the binder later.
 */
package android.support.v4.media.session;

/** A session token: the platform MediaSession.Token, plus the session's extra binder once known. */
public final class MediaSessionCompat$Token {
    public final Object inner;
    public IMediaSession extraBinder;

    public MediaSessionCompat$Token(Object inner, IMediaSession extraBinder) {
        this.inner = inner;
        this.extraBinder = extraBinder;
    }
}
