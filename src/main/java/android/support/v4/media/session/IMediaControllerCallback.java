package android.support.v4.media.session;

import android.os.IInterface;

/** A remote session callback interface. */
public interface IMediaControllerCallback extends IInterface {
}
