// Stand-in for the Play services tasks API: the one concrete task class.
package tasks;

public final class PendingTaskImpl extends TaskImpl {
}
