/*
 * Service side of the same certificate interface. dispatchTransaction maps code 1 to the wrapped
 * certificate and code 2 to the count, writing a no-exception marker before the value. Any other
 * code returns false, which leaves the transaction unhandled.
 */
package app.certificate.ipc;

import android.os.Parcel;

import binder.BaseStub;
import binder.ParcelCompat;
import certificates.CertDataImpl;
import wrapper.ObjectWrapper;

public abstract class CertDataStub extends BaseStub implements CertData {
    public static final int NONE = 0;

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            ObjectWrapper certificate = ((CertDataImpl) this).getCertificate();
            parcel2.writeNoException();
            ParcelCompat.writeStrongInterface(parcel2, certificate);
        } else if (i != 2) {
            return false;
        } else {
            int certCount = ((CertDataImpl) this).certCount;
            parcel2.writeNoException();
            parcel2.writeInt(certCount);
        }
        return true;
    }
}
