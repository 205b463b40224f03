// Stand-in for the Play services tasks API: the task type that pending operations are declared with.
package tasks;

public abstract class PendingTask extends Task {
}
