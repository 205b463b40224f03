/*
 * Sends a get-service request to a remote service broker over a raw binder using transaction code
 * 46. The callbacks binder travels with the request, so the remote side has a binder to answer
 * through. The call itself only reports whether the remote raised an exception.
 */
package app.certificate.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;

import parcelable.GetServiceRequestWriter;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void getService(GmsCallbacks callbacks, GetServiceRequest getServiceRequest) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callbacks);
                // The int 1 comes before the request, following the AIDL convention that a nonzero
                // int marks a non-null parcelable.
                data.writeInt(1);
                GetServiceRequestWriter.writeToParcel(getServiceRequest, data, 0);
                this.remote.transact(46, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled whether or not the transaction or readException
                // throws.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
