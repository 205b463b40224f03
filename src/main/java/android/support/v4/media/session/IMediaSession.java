/*
 * Binder interface for a remote media session with a single call; MediaSessionProxy implements it
 * on the client side over a raw IBinder.
 */
package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;
import android.view.KeyEvent;

public interface IMediaSession extends IInterface {

    /**
     * Returns the remote side's boolean reply; transport failures surface as RemoteException.
     */
    boolean sendMediaButton(KeyEvent e) throws RemoteException;
}
