package android.support.v4.media.session;

import android.os.Binder;

/** The local side of a controller callback. */
public class MediaControllerCallbackStub extends Binder {
}
