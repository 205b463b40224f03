package android.support.v4.media.session;

import android.content.Context;
import android.media.AudioManager;

import androidx.media.x_2;

/** The session implementation before API 21: local volume on one stream, and the current caller. */
public class a0_2 {
    public final AudioManager d;
    public q_2 i;
    /** Volume type: 1 local, 2 remote (fixed here). */
    public int l = 1;
    /** The local stream (3, music). */
    public int m = 3;
    /** The caller whose command is being handled, else null. */
    public x_2 caller;

    public a0_2(Context context, q_2 callback) {
        this.d = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.i = callback;
    }

    public void c(x_2 info) {
        this.caller = info;
    }
}
