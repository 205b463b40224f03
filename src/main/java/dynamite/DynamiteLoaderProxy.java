/*
 * Client-side Binder proxy for the IDynamiteLoader interface. Each method writes the interface
 * token, then the wrapped object, the module name and a version or flag, in a fixed order. It
 * sends the parcel with a method-specific transaction code and reads a wrapped object back from
 * the reply. The argument order in each parcel must match what the remote side reads, so
 * reordering the writes breaks the call.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.measurement.ObjectWrapperReader;

import ipc.ParcelWriter;
import wrapper.ObjectWrapper;
import wrapper.WrappedObject;

public final class DynamiteLoaderProxy extends BaseProxy {
    public final WrappedObject loadModuleContext(ObjectWrapper objectWrapper, String moduleName, int version) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelWriter.writeInterface(data, objectWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        return ObjectWrapperReader.readAndRecycle(transactAndReadException(data, 2));
    }

    public final WrappedObject loadModuleContextWithFallback(ObjectWrapper objectWrapper, String moduleName, int version, ObjectWrapper fallbackWrapper) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelWriter.writeInterface(data, objectWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelWriter.writeInterface(data, fallbackWrapper);
        // Uses transaction code 8 and differs from loadModuleContext only by the fallback wrapper
        // written after the version.
        return ObjectWrapperReader.readAndRecycle(transactAndReadException(data, 8));
    }

    public final WrappedObject loadLocalModule(ObjectWrapper objectWrapper, String moduleName, int version) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelWriter.writeInterface(data, objectWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        return ObjectWrapperReader.readAndRecycle(transactAndReadException(data, 4));
    }

    public final WrappedObject loadRemoteModule(ObjectWrapper objectWrapper, String moduleName, boolean flag, long value) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelWriter.writeInterface(data, objectWrapper);
        data.writeString(moduleName);
        // The boolean travels as an int, 1 for true and 0 for false, and the long follows it.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        return ObjectWrapperReader.readAndRecycle(transactAndReadException(data, 7));
    }

    public DynamiteLoaderProxy(IBinder iBinder) {
        // The descriptor string given here names the remote interface that every call from this
        // proxy targets.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 2);
    }
}
