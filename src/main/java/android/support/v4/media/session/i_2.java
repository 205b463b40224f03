package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;
import android.support.v4.media.r_2;
import android.view.KeyEvent;

import controllers.MediaControllerCompatHelper;
import helpers.SessionCompatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class i_2 implements g_2 {
    public final HashMap D;
    public final Object A;
    public final ArrayList C;
    public final MediaSessionCompat$Token E;
    public final Object B;

    /**
     * A holds the platform MediaController built from the token; x and the extra-binder request
     * cast it back to that type.
     */
    public i_2(Context context, MediaSessionCompat$Token token) {
        this.B = new Object();
        this.C = new ArrayList();
        this.D = new HashMap();
        this.E = token;
        this.A = r_2.d(context, token.A);
        // If the token has no extra binder yet, one is requested asynchronously and the result
        // goes to a receiver holding this controller.
        if (token.B == null) {
            MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver receiver = new MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(this);
            MediaControllerCompatHelper.requestExtraBinder((MediaController) this.A, receiver);
        }
    }

    /**
     * Does nothing until the token holds an extra binder.
     */
    public final void a() {
        if (this.E.B != null) {
            Iterator iterator = this.C.iterator();
            if (iterator.hasNext()) {
                SessionCompatHelper.checkCallback(iterator.next());
                h_2 holder = new h_2();
                this.D.put(null, holder);
                throw null;
            }
            this.C.clear();
        }
    }

    @Override
    public final boolean x(KeyEvent e) {
        return ((MediaController) this.A).dispatchMediaButtonEvent(e);
    }
}
