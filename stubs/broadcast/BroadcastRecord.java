// Stand-in for LocalBroadcastManager's pending-broadcast record.
package broadcast;

import android.content.Intent;

import java.util.ArrayList;

public class BroadcastRecord {
    /** The Intent. */
    public final Object B;
    /** The ArrayList of broadcast.ReceiverEntry it goes to. */
    public final Object C;

    public BroadcastRecord(Intent intent, ArrayList entries) {
        this.B = intent;
        this.C = entries;
    }
}
