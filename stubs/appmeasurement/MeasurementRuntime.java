// Stand-in for the measurement SDK's runtime: the log-tag override and the logger.
package appmeasurement;

public final class MeasurementRuntime {
    public String tagOverride;
    public MeasurementLogger logger;

    public static void checkInitialized(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
