package app.certificate.ipc;

import binder.BaseStub;

public abstract class GoogleCertificatesStub extends BaseStub implements GoogleCertificatesApi {
    public static final int NONE = 0;

    protected GoogleCertificatesStub() {
        // Passes a null descriptor to the base class, unlike CertDataStub.
        super(null);
    }
}
