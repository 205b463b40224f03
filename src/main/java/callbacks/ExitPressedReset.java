/*
 * When run with tag 3, clears MainActivity.exitPressed; any other tag does nothing. For tag 3 the
 * owner must be a MainActivity.
 */
package callbacks;

import com.calverix.radiokhmerpro.ui.home.MainActivity;

/** Tag 3: forgets the first back press of the home screen. */
public class ExitPressedReset implements Runnable {
    public final int tag;
    public final Object owner;

    public ExitPressedReset(int tag, Object owner) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (tag == 3) {
            ((MainActivity) owner).exitPressed = false;
        }
    }
}
