/*
 * Builds the Retrofit ApiService lazily and keeps it in a static field, so every caller shares one
 * instance. AnalyticsInitializer.context must be set before the first call.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import com.calverix.bumartv.R;

import common.AnalyticsInitializer;
import retrofit2.Retrofit;

/** Builds the Retrofit service once, on the server_url setting, calling back on the main thread. */
public class ApiClient {
    public static ApiService service;

    /**
     * Synchronized so two threads racing on the first call build only one service.
     */
    public static synchronized ApiService getService() {
        if (service == null) {
            // Each callback is posted to the main looper, so response handlers can touch views
            // directly.
            service = new Retrofit.Builder()
                    .baseUrl(AnalyticsInitializer.context.getString(R.string.server_url))
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
