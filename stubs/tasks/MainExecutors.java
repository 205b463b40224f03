// Stand-in for the Play services tasks API: the executor that runs on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutors {

    /** Posts to the main looper, looked up per call. */
    public static final Executor mainThread = r -> new Handler(Looper.getMainLooper()).post(r);

    private MainExecutors() {
    }
}
