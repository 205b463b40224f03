package android.support.v4.media.session;

import android.os.IBinder;

/**
 * Proxy around a remote binder; asBinder returns the binder passed in unchanged.
 */
public final class a_2 implements b_2 {
    public final IBinder A;

    public a_2(IBinder binder) {
        this.A = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.A;
    }
}
