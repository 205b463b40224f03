// Stand-in for the Play services tasks API: a continuation run on a successful task's result.
package tasks;

public interface SuccessContinuation {
    Task continueOnSuccess(Object result) throws Exception;
}
