// Stand-in for Play services' IObjectWrapper binder interface (no calls of its own).
package wrapper;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
