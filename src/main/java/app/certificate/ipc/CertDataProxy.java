package app.certificate.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.g8_2;
import com.google.android.gms.internal.measurement.f6_2;

import wrapper.ObjectWrapper;

/**
 * Client side of the ICertData binder interface. Transaction codes 1 and 2 must match the codes
 * that CertDataStub dispatches.
 */
public final class CertDataProxy extends g8_2 implements CertData {
    @Override
    public final ObjectWrapper getCertificate() throws RemoteException {
        return f6_2.j(w(V(), 1));
    }

    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData", 2);
    }

    @Override
    public final int getCertCount() throws RemoteException {
        // The reply parcel is recycled only after its int has been read.
        Parcel reply = w(V(), 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
