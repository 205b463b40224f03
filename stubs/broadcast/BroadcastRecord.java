// Stand-in for LocalBroadcastManager's pending-broadcast record.
package broadcast;

import android.content.Intent;

import java.util.ArrayList;

public class BroadcastRecord {
    public final Intent intent;
    /** The receivers it goes to. */
    public final ArrayList<ReceiverEntry> receivers;

    public BroadcastRecord(Intent intent, ArrayList<ReceiverEntry> receivers) {
        this.intent = intent;
        this.receivers = receivers;
    }
}
