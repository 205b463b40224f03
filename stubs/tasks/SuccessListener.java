// Stand-in for the Play services tasks API: the on-success listener.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
