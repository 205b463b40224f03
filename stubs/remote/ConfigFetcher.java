// Stand-in for Firebase Remote Config's fetch handler: POSTs to the config server named by the server_url string resource.
package remote;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import taskutil.TaskFactory;

import tasks.Task;

public final class ConfigFetcher {

    /** The library's default minimum fetch interval, 12 hours. */
    public static long defaultFetchInterval = 43200;
    static final String LAST_FETCH_TIME = "last_fetch_time_in_millis";

    public final ConfigMetadata metadata;
    public final ConfigCache fetchedCache;
    public final Executor executor;
    public final Map<String, String> customHeaders = new HashMap<>();
    private final String packageName;
    private final String baseUrl;

    public ConfigFetcher(Context context, ConfigMetadata metadata, ConfigCache fetchedCache, Executor executor) {
        this.metadata = metadata;
        this.fetchedCache = fetchedCache;
        this.executor = executor;
        packageName = context.getPackageName();
        // Read by name: this library code has no R class of the app.
        Resources res = context.getResources();
        baseUrl = res.getString(res.getIdentifier("server_url", "string", packageName));
    }

    /** The cached fetch when the last successful fetch is younger than the interval, otherwise a new fetch. */
    public Task fetchIfNeeded(Task cached, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        long now = System.currentTimeMillis();
        long last = metadata.preferences.getLong(LAST_FETCH_TIME, -1);
        if (cached.isSuccessful() && last >= 0 && last + minimumFetchIntervalInSeconds * 1000 > now) {
            return cached;
        }
        HttpURLConnection connection = null;
        try {
            int timeout = (int) (metadata.preferences.getLong("fetch_timeout_in_seconds", 60) * 1000);
            URL url = new URL(baseUrl + "v1/projects/" + packageName + "/namespaces/firebase:fetch");
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            JSONObject request = new JSONObject().put("packageName", packageName);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote config fetch failed: HTTP " + status);
            }
            JSONObject response;
            try (InputStream in = connection.getInputStream()) {
                response = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            JSONObject entries = response.optJSONObject("entries");
            JSONObject container = new JSONObject().put("fetch_time", now)
                    .put("entries", entries == null ? new JSONObject() : entries);
            fetchedCache.put(container);
            metadata.preferences.edit().putLong(LAST_FETCH_TIME, now).commit();
            return TaskFactory.forResult(container);
        } catch (IOException | JSONException e) {
            return TaskFactory.forException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
