// Stand-in for Crashlytics' breadcrumb source: ties a breadcrumb receiver to the Crashlytics core.
package crashlyticscore;

import reporting.BreadcrumbListener;

public final class BreadcrumbWriter implements BreadcrumbListener {
    public final CrashlyticsCore core;

    public BreadcrumbWriter(CrashlyticsCore core) {
        this.core = core;
    }
}
