/*
 * Runs the continuation step chosen by kind. Only kind 24 is known, and it passes on no result.
 * Any other kind throws IllegalArgumentException when the step runs.
 */
package engine;

import taskutil.TaskFactory;

import tasks.SuccessContinuation;
import tasks.Task;

/** The app's merged continuation lambdas, chosen by tag. */
public final class IndexedContinuation implements SuccessContinuation {

    public final int kind;

    public IndexedContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task continueOnSuccess(Object result) {
        switch (kind) {
            case 24:
                // Fetch-and-activate: the fetch result only says that the fetch is done.
                return TaskFactory.forResult(null);
            default:
                throw new IllegalArgumentException("Unknown continuation tag " + kind);
        }
    }
}
