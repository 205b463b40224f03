// Stand-in for Material's extended-FAB size interface.
package fab;

import android.view.ViewGroup;

public interface FabSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
