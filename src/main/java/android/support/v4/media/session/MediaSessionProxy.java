/*
 * Client-side IMediaSession over a raw binder. sendMediaButton writes the key event into a parcel,
 * makes a synchronous transaction with code 2, and reads back an int reply in which nonzero means
 * true.
 */
package android.support.v4.media.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;

public final class MediaSessionProxy implements IMediaSession {
    public final IBinder A;

    public MediaSessionProxy(IBinder binder) {
        this.A = binder;
    }

    @Override
    public final boolean sendMediaButton(KeyEvent e) throws RemoteException {
        // Starts as true so that any nonzero reply stays true; only a 0 reply turns it false.
        boolean result = true;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must match the descriptor the remote stub checks, or the remote side
            // rejects the call.
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // A leading 1 or 0 tells the receiver whether a KeyEvent follows; null is sent as a
            // lone 0.
            if (e != null) {
                data.writeInt(1);
                e.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Flags 0 make the call synchronous, so it blocks until the reply parcel is filled.
            this.A.transact(2, data, reply, 0);
            // Rethrows an exception raised on the remote side before the result is read.
            reply.readException();
            if (reply.readInt() == 0) {
                result = false;
            }
            return result;
        } finally {
            // Both parcels are recycled even when the transaction or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.A;
    }
}
