// Stand-in for androidx.media MediaButtonReceiver: finds the app's one media-button receiver.
package androidx.media.session;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;

public class MediaButtonReceiver {
    public static ComponentName getMediaButtonReceiverComponent(Context context) {
        Intent query = new Intent(Intent.ACTION_MEDIA_BUTTON);
        query.setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(query, 0);
        if (receivers.size() == 1) {
            ResolveInfo info = receivers.get(0);
            return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (receivers.size() > 1) {
            Log.w("MediaButtonReceiver", "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null.");
        }
        return null;
    }
}
