// Stand-in for androidx.media MediaControllerCompat's extra-binder request.
package controllers;

import android.media.session.MediaController;
import android.os.ResultReceiver;

public final class MediaControllerCompatHelper {
    private MediaControllerCompatHelper() {
    }

    public static void requestExtraBinder(MediaController controller, ResultReceiver receiver) {
        controller.sendCommand("android.support.v4.media.session.command.GET_EXTRA_BINDER", null, receiver);
    }
}
