package android.support.v4.media.session;

import android.content.Intent;

import androidx.media.x_2;

/**
 * The session callback apps extend. Its platform side is a g0_2; handler (m_2 type 0) carries its
 * own delayed messages.
 */
public class q_2 {
    public final Object platformCallback = new g0_2(new p_2(this));
    public m_2 handler;

    /** The base class has one kind, 0. */
    public q_2(int kind) {
    }

    /** A media-button intent; returns whether it was handled. The base handles none. */
    public boolean h(Intent mediaButtonIntent) {
        return false;
    }

    /** A play/pause tap from caller that waited for a second tap; the base does nothing with it. */
    public void e(x_2 caller) {
    }
}
