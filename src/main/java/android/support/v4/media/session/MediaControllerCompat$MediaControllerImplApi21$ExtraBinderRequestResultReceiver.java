/*
 * Result callback for the extra-binder request that MediaControllerImplApi21 makes. On arrival it
 * reads the binder under the controller's lock, wraps it in MediaSessionProxy, stores it on the
 * shared token and then runs the controller's pending callbacks.
 */
package android.support.v4.media.session;

import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

/** Receives the session's extra binder, stores it in the controller's token and lets the controller continue. */
public class MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver extends ResultReceiver {
    /**
     * The reference is weak so a pending request does not keep a discarded controller alive; once
     * the controller is collected, the result is ignored.
     */
    public final WeakReference<MediaControllerImplApi21> controller;

    public MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(MediaControllerImplApi21 controller) {
        // With a null Handler, onReceiveResult runs on whichever thread delivers the result, which
        // is why it takes the controller's lock explicitly.
        super(null);
        this.controller = new WeakReference<>(controller);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        MediaControllerImplApi21 target = controller.get();
        if (target == null || resultData == null) {
            return;
        }
        synchronized (target.lock) {
            IBinder binder = resultData.getBinder("android.support.v4.media.session.EXTRA_BINDER");
            // A result without the binder key sets extraBinder back to null, so
            // processPendingCallbacks then leaves the pending list alone.
            target.sessionToken.extraBinder = binder == null ? null : new MediaSessionProxy(binder);
            target.processPendingCallbacks();
        }
    }
}
