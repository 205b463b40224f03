// Stand-in for Play services' certificate holder served over ICertData.
package certificates;

import java.util.Arrays;

import app.certificate.ipc.CertDataStub;
import wrapper.ObjectWrapper;
import wrapper.ObjectWrapperHolder;

public class CertDataImpl extends CertDataStub {
    public final byte[] cert;
    // As in the library: the hash of the certificate bytes.
    public final int certCount;

    public CertDataImpl(byte[] cert) {
        this.cert = cert;
        this.certCount = Arrays.hashCode(cert);
    }

    @Override
    public ObjectWrapper getCertificate() {
        return new ObjectWrapperHolder(cert);
    }

    @Override
    public int getCertCount() {
        return certCount;
    }
}
