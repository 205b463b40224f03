// Stand-in for the Play services tasks API: a completion listener bound to the executor it runs on; cancel() drops it.
package tasks;

import java.util.concurrent.Executor;

public final class CompletionListenerWrapper {

    private final Executor executor;
    private final Object lock = new Object();
    private CompletionListener listener;

    public CompletionListenerWrapper(Executor executor, CompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Runs the listener on the executor, unless it was canceled before it runs. */
    public void deliver(Task task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(() -> {
            CompletionListener current;
            synchronized (lock) {
                current = listener;
            }
            if (current != null) {
                current.onComplete(task);
            }
        });
    }

    public void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
