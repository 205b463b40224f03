/*
 * Each instance builds its platform callback at construction, linking a CallbackStubApi24 back to
 * itself, so platform calls pass through the proxies to the overridable methods here. handler
 * stays null until MediaSessionImplApi21.setCallback assigns it.
 */
package android.support.v4.media.session;

import android.content.Intent;

import androidx.media.RemoteUserInfo;

/**
 * The session callback apps extend. Its platform side is a CallbackProxyApi24; handler
 * (SharedHandler type 0) carries its own delayed messages.
 */
public class MediaSessionCallback {
    public final Object platformCallback = new CallbackProxyApi24(new CallbackStubApi24(this));
    public SharedHandler handler;

    /** The base class has one kind, 0. */
    public MediaSessionCallback(int kind) {
    }

    /** A media-button intent; returns whether it was handled. The base handles none. */
    public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
        return false;
    }

    /** A play/pause tap from caller that waited for a second tap; the base does nothing with it. */
    public void onPlayPauseSingleTap(RemoteUserInfo caller) {
    }
}
