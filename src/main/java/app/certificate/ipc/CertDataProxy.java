/*
 * Client side of the certificate binder interface. Each method writes the interface token, sends a
 * transaction and reads the reply: code 1 returns the wrapped certificate and code 2 returns the
 * count.
 */
package app.certificate.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.measurement.ObjectWrapperReader;

import wrapper.ObjectWrapper;

public final class CertDataProxy extends BaseProxy implements CertData {
    @Override
    public final ObjectWrapper getCertificate() throws RemoteException {
        return ObjectWrapperReader.readAndRecycle(transactAndReadException(obtainAndWriteInterfaceToken(), 1));
    }

    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData", 2);
    }

    @Override
    public final int getCertCount() throws RemoteException {
        // The reply parcel is recycled only after its int has been read.
        Parcel reply = transactAndReadException(obtainAndWriteInterfaceToken(), 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
