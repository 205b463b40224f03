/*
 * Wraps a platform MediaController built from a compat token. If the token lacks an extra binder,
 * the constructor asks the session for one. ExtraBinderRequestResultReceiver stores the binder
 * later and calls processPendingCallbacks while holding lock. Media button events go straight to
 * the platform controller.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;
import android.support.v4.media.MediaControllerCompatApi21;
import android.view.KeyEvent;

import controllers.MediaControllerCompatHelper;
import helpers.SessionCompatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class MediaControllerImplApi21 implements MediaControllerImpl {
    /**
     * Map that processPendingCallbacks puts ExtraCallback values into.
     */
    public final HashMap D;
    public final Object platformController;
    /**
     * Pending entries that processPendingCallbacks reads once an extra binder exists; that is the
     * only place C is cleared.
     */
    public final ArrayList C;
    /**
     * The same token object the caller passed in; the result receiver writes extraBinder into it.
     */
    public final MediaSessionCompat$Token sessionToken;
    /**
     * The result receiver holds this lock while it sets the extra binder and calls
     * processPendingCallbacks.
     */
    public final Object lock;

    /**
     * platformController holds the platform MediaController built from the token;
     * dispatchMediaButtonEvent and the extra-binder request cast it back to that type.
     */
    public MediaControllerImplApi21(Context context, MediaSessionCompat$Token token) {
        this.lock = new Object();
        this.C = new ArrayList();
        this.D = new HashMap();
        this.sessionToken = token;
        this.platformController = MediaControllerCompatApi21.fromToken(context, token.inner);
        // If the token has no extra binder yet, one is requested asynchronously and the result
        // goes to a receiver holding this controller.
        if (token.extraBinder == null) {
            MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver receiver = new MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(this);
            MediaControllerCompatHelper.requestExtraBinder((MediaController) this.platformController, receiver);
        }
    }

    /**
     * Does nothing until the token holds an extra binder.
     */
    public final void processPendingCallbacks() {
        if (this.sessionToken.extraBinder != null) {
            Iterator iterator = this.C.iterator();
            // The first pending entry goes to SessionCompatHelper.checkCallback, and an
            // ExtraCallback is put into D under a null key.
            if (iterator.hasNext()) {
                SessionCompatHelper.checkCallback(iterator.next());
                ExtraCallback holder = new ExtraCallback();
                this.D.put(null, holder);
                throw null;
            }
            // This line is reached only when C has no entries.
            this.C.clear();
        }
    }

    @Override
    public final boolean dispatchMediaButtonEvent(KeyEvent e) {
        // The extra binder is not involved; the platform controller's boolean is returned
        // unchanged.
        return ((MediaController) this.platformController).dispatchMediaButtonEvent(e);
    }
}
