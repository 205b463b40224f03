package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;
import android.view.KeyEvent;

public interface e_2 extends IInterface {

    /**
     * Returns the remote side's boolean reply; transport failures surface as RemoteException.
     */
    boolean Q3(KeyEvent e) throws RemoteException;
}
