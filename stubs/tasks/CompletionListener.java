// Stand-in for the Play services tasks API: the on-complete listener.
package tasks;

public interface CompletionListener {
    void onComplete(Task task);
}
