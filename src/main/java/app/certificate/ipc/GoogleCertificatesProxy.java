/*
 * Client proxy for the certificates service. isAllowed sends transaction code 7 carrying only the
 * interface token and treats any nonzero int in the reply as true.
 */
package app.certificate.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseProxy;

import binder.ParcelCompat;

public final class GoogleCertificatesProxy extends BaseProxy implements GoogleCertificatesApi {
    public final boolean isAllowed() throws RemoteException {
        Parcel reply = transactAndReadException(obtainAndWriteInterfaceToken(), 7);
        int i = ParcelCompat.initialized;
        // For example, a reply int of 1 or -1 gives true, and 0 gives false.
        boolean allowed = reply.readInt() != 0;
        reply.recycle();
        return allowed;
    }

    public GoogleCertificatesProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi", 2);
    }
}
