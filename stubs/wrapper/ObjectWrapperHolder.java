// Stand-in for Play services' ObjectWrapper: a local binder that carries one object.
package wrapper;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.BaseStub;

public final class ObjectWrapperHolder extends BaseStub implements WrappedObject {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final Object value;

    public ObjectWrapperHolder(Object value) {
        super(DESCRIPTOR);
        this.value = value;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    // A binder of this process gives back its holder; a remote one is wrapped as it is.
    public static WrappedObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof WrappedObject) {
            return (WrappedObject) local;
        }
        return () -> binder;
    }
}
