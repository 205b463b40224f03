// Stand-in for Play services' IGmsCallbacks stub: the broker answers getService through it.
package app.certificate.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import binder.BaseStub;

public class GmsCallbacks extends BaseStub {
    public int status = -1;
    public IBinder service;
    public Bundle extras;

    public GmsCallbacks() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    // Code 1 is onPostInitComplete(status, service, extras).
    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Other codes return false here; Play services' IGmsCallbacks also handles codes 2 and 3.
        if (code != 1) {
            return false;
        }
        status = data.readInt();
        service = data.readStrongBinder();
        extras = data.readInt() != 0 ? data.readBundle(getClass().getClassLoader()) : null;
        reply.writeNoException();
        return true;
    }
}
