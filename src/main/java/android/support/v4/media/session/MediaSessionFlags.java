/*
 * Static helper that turns on media button and transport control handling for a platform session;
 * MediaSessionImplApi21.setFlags delegates to it.
 */
package android.support.v4.media.session;

import android.media.session.MediaSession;

public abstract class MediaSessionFlags {
    /**
     * setFlags replaces the whole flag set, so any flags set earlier are dropped.
     */
    public static void set(MediaSession mediaSession) {
        // Handles media buttons and transport controls.
        mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }
}
