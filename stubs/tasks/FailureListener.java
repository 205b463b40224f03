// Stand-in for the Play services tasks API: the on-failure listener.
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
