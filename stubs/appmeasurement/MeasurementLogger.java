// Stand-in for the measurement SDK's logger: its log tag.
package appmeasurement;

public final class MeasurementLogger {
    public final String tag;

    public MeasurementLogger(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag != null ? tag : "FA";
    }
}
