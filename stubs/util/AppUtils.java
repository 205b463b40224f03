// Stand-in for ExoPlayer's Util.getUserAgent.
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class AppUtils {
    private AppUtils() {
    }

    public static String getUserAgent(Context context, String appName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
        // A null versionName gives "?" here, where ExoPlayer's Util prints "null".
        return appName + "/" + (versionName == null ? "?" : versionName) + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.11.8";
    }
}
