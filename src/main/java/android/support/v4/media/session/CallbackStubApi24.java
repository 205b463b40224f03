/*
 * Required by the CallbackProxyApi24 constructor. The inherited callback and prepareCallback are
 * both assigned from one argument, so they can never differ.
 */
package android.support.v4.media.session;

/**
 * The link for the prepare callbacks (API 24 and up); prepareCallback is the same session
 * callback.
 */
public class CallbackStubApi24 extends CallbackStubApi23 {
    public final MediaSessionCallback prepareCallback;

    public CallbackStubApi24(MediaSessionCallback callback) {
        super(callback);
        this.prepareCallback = callback;
    }
}
