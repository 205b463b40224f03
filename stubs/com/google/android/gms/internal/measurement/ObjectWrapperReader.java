// Stand-in for Play services' parcel helper that reads an object wrapper from a reply.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;

import wrapper.ObjectWrapperHolder;
import wrapper.WrappedObject;

public final class ObjectWrapperReader {
    public static WrappedObject readAndRecycle(Parcel reply) {
        WrappedObject wrapper = ObjectWrapperHolder.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
