/*
 * Hides the platform controller version behind one operation, dispatchMediaButtonEvent.
 */
package android.support.v4.media.session;

import android.view.KeyEvent;

public interface MediaControllerImpl {

    /**
     * Returns whether the media button event was dispatched.
     */
    boolean dispatchMediaButtonEvent(KeyEvent event);
}
