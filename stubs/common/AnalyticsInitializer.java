// Stand-in for Firebase's app initializer: keeps the application context that the other Firebase stand-ins read.
package common;

import android.content.Context;

public final class AnalyticsInitializer {

    /** The application context of the latest initialize; read by code with no Context of its own. */
    public static Context context;

    private AnalyticsInitializer() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
