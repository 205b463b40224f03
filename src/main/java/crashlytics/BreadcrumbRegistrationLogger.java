/*
 * Implements breadcrumb registration without registering anything; it only writes a debug log
 * line, and only when debug logging is enabled for the tag.
 */
package crashlytics;

import android.util.Log;

import reporting.BreadcrumbListener;

public final class BreadcrumbRegistrationLogger implements BreadcrumbHandler {
    @Override
    public final void registerHandler(BreadcrumbListener callback) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
