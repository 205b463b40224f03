/*
 * Asks a remote creator, through transaction code 2, to build a sign-in button and returns the
 * wrapped object read from the reply. The holder binder and the request are written after the
 * interface token, with the AIDL non-null flag 1 placed before the request.
 */
package app.certificate.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zax;
import com.google.android.gms.internal.ads.BaseProxy;

import parcels.ParcelSupport;
import wrapper.ObjectWrapper;
import wrapper.ObjectWrapperHolder;

public final class SignInButtonCreatorProxy extends BaseProxy {
    public final ObjectWrapper createSignInButton(ObjectWrapperHolder objectWrapperHolder, zax request) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        // Touches the helper class so that it is initialized
        int initialized = ParcelSupport.initialized;
        data.writeStrongBinder(objectWrapperHolder);
        data.writeInt(1);
        request.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        // On a runtime failure the reply is recycled before rethrowing; on success it stays open
        // until its binder has been read. The request parcel is recycled in every case.
        try {
            remote.transact(2, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        ObjectWrapper result = ObjectWrapperHolder.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public SignInButtonCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator", 1);
    }
}
