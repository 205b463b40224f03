// Stand-in for Crashlytics' breadcrumb source interface (a registration type only).
package reporting;

public interface BreadcrumbListener {
}
