// Stand-in for ExoPlayer's DefaultDataSourceFactory and, with kind 2, for androidx MediaSessionCompat's holder.
package common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.DefaultSessionCallback;
import android.support.v4.media.session.MediaSessionImplApi21;

import network.BandwidthMeter;

public class BundleValidator {
    /** The user agent of the data sources made, or the session tag. */
    public final String userAgent;
    /** With kind 2, the media session (an MediaSessionImplApi21); otherwise null. */
    public final Object session;

    public BundleValidator(Context context, String userAgent, BandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
        this.session = null;
    }

    public BundleValidator(Context context, String tag, int kind) {
        this.userAgent = tag;
        if (kind == 2) {
            MediaSessionImplApi21 mediaSession = new MediaSessionImplApi21(context, tag);
            // Like MediaSessionCompat, a new session gets an empty default callback.
            Looper looper = Looper.myLooper();
            mediaSession.setCallback(new DefaultSessionCallback(), new Handler(looper != null ? looper : context.getMainLooper()));
            this.session = mediaSession;
        } else {
            this.session = null;
        }
    }
}
