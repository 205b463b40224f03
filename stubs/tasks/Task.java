// Stand-in for the Play services tasks API: the result of an asynchronous operation, read and chained by callers.
package tasks;

import java.util.concurrent.Executor;

public abstract class Task {

    public abstract boolean isComplete();

    /** Complete, not canceled and without an exception. */
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    /** Runs the continuation on the executor once this task completes; the returned task follows the Task it returns. */
    public abstract PendingTaskImpl thenTask(Executor executor, Continuation continuation);

    /** Like thenTask, but only for a successful task; a failure or cancellation passes through unchanged. */
    public abstract PendingTaskImpl thenOnSuccess(Executor executor, SuccessContinuation continuation);
}
