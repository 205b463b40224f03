/*
 * Declares a single callback hook through which a breadcrumb listener is handed over for
 * registration.
 */
package crashlytics;

import reporting.BreadcrumbListener;

public interface BreadcrumbHandler {
    void registerHandler(BreadcrumbListener callback);
}
