/*
 * A PlayStateReceiver fixed at tag 0, so any broadcast it gets runs the playing-station refresh.
 */
package listeners;

import com.calverix.radiokhmerpro.ui.home.MainActivity;

/** Refreshes the home player bar, as PlayStateReceiver's PLAY case does. */
public class UpdateReceiver extends PlayStateReceiver {
    public UpdateReceiver(MainActivity activity) {
        super(activity, 0);
    }
}
