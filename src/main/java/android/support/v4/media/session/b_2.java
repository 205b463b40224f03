package android.support.v4.media.session;

import android.os.IInterface;

/** A remote session callback interface. */
public interface b_2 extends IInterface {
}
