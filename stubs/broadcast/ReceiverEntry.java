// Stand-in for androidx LocalBroadcastManager's receiver record: one registration of a receiver.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public class ReceiverEntry {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean unregistered;

    public ReceiverEntry(IntentFilter filter, BroadcastReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }
}
