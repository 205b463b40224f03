// Stand-in for Crashlytics' analytics event receiver interface.
package analyticsevents;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(Bundle params, String name);
}
