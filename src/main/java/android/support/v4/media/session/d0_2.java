package android.support.v4.media.session;

import android.content.Intent;
import android.media.session.MediaSession;

/** The platform callback; a is the link to the session callback. */
public class d0_2 extends MediaSession.Callback {
    public final c0_2 a;

    public d0_2(c0_2 link) {
        this.a = link;
    }

    /** The session callback sees the intent first; unhandled keys take the platform path. */
    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
        return ((o_2) a).C.h(mediaButtonIntent) || super.onMediaButtonEvent(mediaButtonIntent);
    }
}
