// Stand-in for Crashlytics' core: one session with its start time and its controller.
package crashlyticscore;

import android.content.Context;

import java.io.File;

public final class CrashlyticsCore {
    public final long startTime;
    public final CrashlyticsController controller;

    public CrashlyticsCore(Context context) {
        this.startTime = System.currentTimeMillis();
        File session = new File(context.getFilesDir(), ".crashlytics.v3/open-sessions/" + Long.toHexString(startTime));
        this.controller = new CrashlyticsController(new File(session, "userlog"));
    }
}
