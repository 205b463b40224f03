// Stand-in for the Play services tasks API: the on-canceled listener.
package tasks;

public interface CanceledListener {
    void onCanceled();
}
