/*
 * Client-side wrapper that lets a raw IBinder be used wherever an IMediaControllerCallback is
 * expected; it defines no transactions of its own.
 */
package android.support.v4.media.session;

import android.os.IBinder;

/**
 * Proxy around a A binder; asBinder returns the binder passed in unchanged.
 */
public final class MediaControllerCallbackProxy implements IMediaControllerCallback {
    public final IBinder A;

    public MediaControllerCallbackProxy(IBinder binder) {
        this.A = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.A;
    }
}
