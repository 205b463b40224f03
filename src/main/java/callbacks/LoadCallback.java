/*
 * Reports one load's outcome. StationsCallback calls it once per reply, with false for any
 * failure.
 */
package callbacks;

/** Told whether a server load succeeded. */
public interface LoadCallback {
    void onLoaded(boolean success);
}
