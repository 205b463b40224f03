// Stand-in for the HTTP client's time-zone constant.
package dates;

import java.util.TimeZone;

public final class TimeZones {
    public static final TimeZone gmt = TimeZone.getTimeZone("GMT");
}
