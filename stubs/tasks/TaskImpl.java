// Stand-in for the Play services tasks API: a task's state, its listener queue and continuation chaining.
package tasks;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import executors.DirectExecutor;

public class TaskImpl extends PendingTask {

    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;
    public volatile boolean canceled;
    /** Listeners waiting for completion; each is delivered once by flushIfComplete. */
    public final ConcurrentLinkedQueue<CompletionListenerWrapper> listenerQueue = new ConcurrentLinkedQueue<>();

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    /**
     * Returns the stored value even before completion or after failure or cancellation, whereas
     * the Play services Task throws in those cases.
     */
    @Override
    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public boolean trySetResult(Object value) {
        return finish(value, null, false);
    }

    public boolean trySetException(Exception e) {
        return finish(null, e, false);
    }

    public boolean trySetCanceled() {
        return finish(null, null, true);
    }

    private boolean finish(Object value, Exception e, boolean cancel) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
        }
        flushIfComplete();
        return true;
    }

    /** Delivers every queued listener once, if the task is complete. */
    public void flushIfComplete() {
        if (!isComplete()) {
            return;
        }
        CompletionListenerWrapper wrapper;
        while ((wrapper = listenerQueue.poll()) != null) {
            wrapper.deliver(this);
        }
    }

    @Override
    public PendingTaskImpl thenTask(Executor executor, Continuation continuation) {
        PendingTaskImpl next = new PendingTaskImpl();
        listenerQueue.add(new CompletionListenerWrapper(executor, task -> {
            try {
                next.follow((Task) continuation.continueTask(task));
            } catch (Exception e) {
                next.trySetException(e);
            }
        }));
        flushIfComplete();
        return next;
    }

    @Override
    public PendingTaskImpl thenOnSuccess(Executor executor, SuccessContinuation continuation) {
        PendingTaskImpl next = new PendingTaskImpl();
        listenerQueue.add(new CompletionListenerWrapper(executor, task -> {
            if (!task.isSuccessful()) {
                next.copy(task);
                return;
            }
            try {
                next.follow(continuation.continueOnSuccess(task.getResult()));
            } catch (Exception e) {
                next.trySetException(e);
            }
        }));
        flushIfComplete();
        return next;
    }

    /** Completes this task like the given one, once that one completes. */
    void follow(Task source) {
        if (source == null) {
            trySetException(new NullPointerException("Continuation returned null"));
            return;
        }
        TaskImpl impl = (TaskImpl) source;
        impl.listenerQueue.add(new CompletionListenerWrapper(DirectExecutor.INSTANCE, this::copy));
        impl.flushIfComplete();
    }

    void copy(Task source) {
        if (((TaskImpl) source).canceled) {
            trySetCanceled();
        } else if (source.getException() != null) {
            trySetException(source.getException());
        } else {
            trySetResult(source.getResult());
        }
    }
}
