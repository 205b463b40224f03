// Stand-in for the Play services tasks API: a continuation run on a completed task; it returns the next Task.
package tasks;

public interface Continuation {
    Object continueTask(Task task) throws Exception;
}
