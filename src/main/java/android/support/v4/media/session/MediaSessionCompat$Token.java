package android.support.v4.media.session;

/** A session token: the platform MediaSession.Token, plus the session's extra binder once known. */
public final class MediaSessionCompat$Token {
    public final Object A;
    public e_2 B;

    public MediaSessionCompat$Token(Object inner, e_2 extraBinder) {
        this.A = inner;
        this.B = extraBinder;
    }
}
