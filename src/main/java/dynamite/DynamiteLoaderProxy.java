package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.g8_2;
import com.google.android.gms.internal.measurement.f6_2;

import ipc.ParcelWriter;
import wrapper.ObjectWrapper;
import wrapper.WrappedObject;

/**
 * Client-side binder proxy: each method writes its arguments into the parcel in the exact order
 * the remote side reads them.
 */
public final class DynamiteLoaderProxy extends g8_2 {
    public final WrappedObject loadModuleContext(ObjectWrapper objectWrapper, String moduleName, int version) throws RemoteException {
        Parcel data = V();
        ParcelWriter.writeInterface(data, objectWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        return f6_2.j(w(data, 2));
    }

    public final WrappedObject loadModuleContextWithFallback(ObjectWrapper objectWrapper, String moduleName, int version, ObjectWrapper fallbackWrapper) throws RemoteException {
        Parcel data = V();
        ParcelWriter.writeInterface(data, objectWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        // The fallback wrapper goes last, after the version; moving it would shift every field the
        // remote side reads.
        ParcelWriter.writeInterface(data, fallbackWrapper);
        return f6_2.j(w(data, 8));
    }

    public final WrappedObject loadLocalModule(ObjectWrapper objectWrapper, String moduleName, int version) throws RemoteException {
        Parcel data = V();
        ParcelWriter.writeInterface(data, objectWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        return f6_2.j(w(data, 4));
    }

    public final WrappedObject loadRemoteModule(ObjectWrapper objectWrapper, String moduleName, boolean flag, long value) throws RemoteException {
        Parcel data = V();
        ParcelWriter.writeInterface(data, objectWrapper);
        data.writeString(moduleName);
        // The boolean travels as an int, 1 for true and 0 for false.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        return f6_2.j(w(data, 7));
    }

    public DynamiteLoaderProxy(IBinder iBinder) {
        // This descriptor must match the remote interface exactly, or the call is rejected.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 2);
    }
}
