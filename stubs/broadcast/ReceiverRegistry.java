// Stand-in for androidx LocalBroadcastManager: in-app broadcasts delivered on the main looper through SharedHandler type 3.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.media.session.SharedHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class ReceiverRegistry {
    private static ReceiverRegistry instance;
    public final Context context;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverEntry>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverEntry>> actions = new HashMap<>();
    public final Object lock = receivers;
    public final ArrayList pendingBroadcasts = new ArrayList();
    public final SharedHandler handler;

    private ReceiverRegistry(Context context) {
        this.context = context;
        this.handler = new SharedHandler(this, context.getMainLooper(), 3);
    }

    /** One registry per application context. */
    public static synchronized ReceiverRegistry getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new registry replaces the old one when the application context differs; androidx
        // LocalBroadcastManager keeps its first instance for the whole process.
        if (instance == null || instance.context != app) {
            instance = new ReceiverRegistry(app);
        }
        return instance;
    }

    /** Each call adds a registration, so a receiver registered twice receives twice. */
    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (lock) {
            ReceiverEntry entry = new ReceiverEntry(filter, receiver);
            receivers.computeIfAbsent(receiver, r -> new ArrayList<>()).add(entry);
            for (int i = 0; i < filter.countActions(); i++) {
                actions.computeIfAbsent(filter.getAction(i), a -> new ArrayList<>()).add(entry);
            }
        }
    }

    /** A receiver that was never registered is ignored. */
    public void unregister(BroadcastReceiver receiver) {
        synchronized (lock) {
            ArrayList<ReceiverEntry> entries = receivers.remove(receiver);
            if (entries == null) {
                return;
            }
            for (ReceiverEntry entry : entries) {
                entry.unregistered = true;
                for (int i = 0; i < entry.filter.countActions(); i++) {
                    String action = entry.filter.getAction(i);
                    ArrayList<ReceiverEntry> list = actions.get(action);
                    if (list != null) {
                        list.remove(entry);
                        if (list.isEmpty()) {
                            actions.remove(action);
                        }
                    }
                }
            }
        }
    }

    /** Queues the intent for every matching registration; returns whether any matched. */
    public boolean sendBroadcast(Intent intent) {
        synchronized (lock) {
            ArrayList<ReceiverEntry> entries = actions.get(intent.getAction());
            if (entries == null) {
                return false;
            }
            String type = intent.resolveTypeIfNeeded(context.getContentResolver());
            ArrayList<ReceiverEntry> matched = new ArrayList<>();
            // An entry listed twice under one action, from a filter naming that action twice, is
            // queued twice here; androidx skips a record it has already matched in the same pass.
            for (ReceiverEntry entry : entries) {
                if (entry.filter.match(intent.getAction(), type, intent.getScheme(), intent.getData(), intent.getCategories(), "ReceiverRegistry") >= 0) {
                    matched.add(entry);
                }
            }
            if (matched.isEmpty()) {
                return false;
            }
            pendingBroadcasts.add(new BroadcastRecord(intent, matched));
            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessage(1);
            }
            return true;
        }
    }
}
