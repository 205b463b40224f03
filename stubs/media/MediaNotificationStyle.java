// Stand-in for androidx.media NotificationCompat.MediaStyle: session token, compact actions, cancel button.
package media;

import android.app.PendingIntent;
import android.support.v4.media.session.MediaSessionCompat$Token;

public class MediaNotificationStyle {
    public MediaSessionCompat$Token sessionToken;
    public boolean showCancelButton;
    public int[] compactActions;
    public PendingIntent cancelButtonIntent;
}
