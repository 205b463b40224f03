// Stand-in for Play services' sign-in button config sent to the button creator.
package com.google.android.gms.common.internal;

import android.os.Parcel;

public final class zax {
    public final int buttonSize;
    public final int colorScheme;

    public zax(int buttonSize, int colorScheme) {
        this.buttonSize = buttonSize;
        this.colorScheme = colorScheme;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Bare ints; Play services writes SafeParcelable field headers.
        parcel.writeInt(buttonSize);
        parcel.writeInt(colorScheme);
    }
}
