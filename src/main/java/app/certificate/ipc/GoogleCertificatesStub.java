/*
 * Service-side base for the certificates interface that only passes its descriptor to the base
 * class.
 */
package app.certificate.ipc;

import binder.BaseStub;

public abstract class GoogleCertificatesStub extends BaseStub implements GoogleCertificatesApi {
    public static final int NONE = 0;

    protected GoogleCertificatesStub() {
        super("com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
}
