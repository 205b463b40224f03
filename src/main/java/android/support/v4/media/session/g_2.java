package android.support.v4.media.session;

import android.view.KeyEvent;

public interface g_2 {

    /**
     * Returns whether the media button event was dispatched.
     */
    boolean x(KeyEvent event);
}
