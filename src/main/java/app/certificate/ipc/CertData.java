/*
 * Binder interface that exposes a wrapped certificate object and a certificate count; either call
 * can fail with RemoteException.
 */
package app.certificate.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public interface CertData extends IInterface {
    ObjectWrapper getCertificate() throws RemoteException;

    int getCertCount() throws RemoteException;
}
