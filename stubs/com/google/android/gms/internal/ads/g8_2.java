// Stand-in for Play services' base binder proxy: writes the interface token and runs one transaction.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class g8_2 implements IInterface {
    public final IBinder B;
    public final String C;

    // kind is the merge index of the library's shared proxy class; nothing reads it.
    public g8_2(IBinder binder, String descriptor, int kind) {
        this.B = binder;
        this.C = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return B;
    }

    public final Parcel V() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(C);
        return data;
    }

    // Returns the unread reply; the caller recycles it. data is always recycled.
    public final Parcel w(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            B.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
