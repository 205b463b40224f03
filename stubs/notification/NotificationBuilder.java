// Stand-in for androidx.core NotificationCompat.Builder: public fields, built with the platform builder.
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.session.MediaSession;
import android.os.Build;
import android.widget.RemoteViews;

import java.util.ArrayList;

import media.MediaNotificationStyle;

public class NotificationBuilder {
    public final Context context;
    public final ArrayList actions = new ArrayList();
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public PendingIntent contentIntent;
    public String channelId;
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public Bitmap largeIcon;
    public MediaNotificationStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
    }

    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public void addFlags(int flags) {
        notification.flags |= flags;
    }

    public void setStyle(MediaNotificationStyle style) {
        this.style = style;
    }

    public void setLargeIcon(Bitmap icon) {
        this.largeIcon = icon;
    }

    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setWhen(notification.when).setSmallIcon(notification.icon).setTicker(notification.tickerText)
                .setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent)
                .setLargeIcon(largeIcon).setPriority(priority).setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        if (contentView != null) {
            builder.setContent(contentView);
        }
        for (Object item : actions) {
            NotificationAction action = (NotificationAction) item;
            builder.addAction(new Notification.Action.Builder(Icon.createWithResource(context, action.icon), action.title, action.intent).build());
        }
        if (style != null) {
            Notification.MediaStyle mediaStyle = new Notification.MediaStyle();
            if (style.sessionToken != null) {
                mediaStyle.setMediaSession((MediaSession.Token) style.sessionToken.inner);
            }
            mediaStyle.setShowActionsInCompactView(style.compactActions);
            builder.setStyle(mediaStyle);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        if (bigContentView != null) {
            built.bigContentView = bigContentView;
        }
        return built;
    }
}
