/*
 * Binder proxy for the IDynamiteLoaderV2 interface. Its two calls write the same arguments in the
 * same order (wrapped object, module name, version, fallback wrapper) and differ only in
 * transaction code, 2 versus 3. Each returns the wrapped object read from the reply.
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

public final class DynamiteLoaderV2Proxy extends BaseProxy {
    public final WrappedObject loadModuleContextV2(ObjectWrapper objectWrapper, String moduleName, int version, ObjectWrapper fallbackWrapper) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelWriter.writeInterface(data, objectWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelWriter.writeInterface(data, fallbackWrapper);
        return ObjectWrapperReader.readAndRecycle(transactAndReadException(data, 2));
    }

    public final WrappedObject loadModuleContextWithFallbackV2(ObjectWrapper objectWrapper, String moduleName, int version, ObjectWrapper fallbackWrapper) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelWriter.writeInterface(data, objectWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelWriter.writeInterface(data, fallbackWrapper);
        // The parcel layout is identical to the code-2 call, so only the transaction code tells
        // the remote side which of the two operations is meant.
        return ObjectWrapperReader.readAndRecycle(transactAndReadException(data, 3));
    }

    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 2);
    }
}
