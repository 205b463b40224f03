// Stand-in for Play services' parcel helper (binder package copy).
package binder;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelCompat {
    // Not a constant, so reading it loads the class as in the library.
    public static int initialized;

    public static void writeStrongInterface(Parcel parcel, IInterface iface) {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
