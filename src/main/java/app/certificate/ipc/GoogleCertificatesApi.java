/*
 * Marker binder interface for the certificates service; it declares no methods itself.
 */
package app.certificate.ipc;

import android.os.IInterface;

public interface GoogleCertificatesApi extends IInterface {
}
