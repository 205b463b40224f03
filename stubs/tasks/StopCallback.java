// Stand-in for the Play services tasks API: cancels activity-scoped listeners when the activity stops.
package tasks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lifecycle.LifecycleHost;

public final class StopCallback {

    /** Lock on the list itself when changing it. */
    public final List<WeakReference<CompletionListenerWrapper>> listeners = new ArrayList<>();

    public StopCallback(LifecycleHost host) {
        host.addCallback("TaskOnStopCallback", this);
    }

    public void onStop() {
        synchronized (listeners) {
            for (WeakReference<CompletionListenerWrapper> ref : listeners) {
                CompletionListenerWrapper wrapper = ref.get();
                if (wrapper != null) {
                    wrapper.cancel();
                }
            }
            listeners.clear();
        }
    }
}
