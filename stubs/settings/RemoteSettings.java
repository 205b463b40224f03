// Stand-in for Firebase Remote Config: fetched and activated values kept in SharedPreferences.
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import common.AnalyticsInitializer;

import config.ConfigManager;
import config.ConfigSettings;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import remote.ConfigCache;
import remote.ConfigFetcher;
import remote.ConfigMetadata;

import taskutil.TaskFactory;

import tasks.Task;

public final class RemoteSettings extends ConfigManager {

    private static RemoteSettings instance;

    public final Context context;
    public final ConfigFetcher fetcher;
    /** Background single thread on which activation runs. */
    public final Executor executor;
    public final ConfigCache activeCache;

    private RemoteSettings(Context context) {
        this.context = context;
        SharedPreferences store = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
        Executor io = background();
        executor = background();
        ConfigMetadata metadata = new ConfigMetadata(context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE));
        fetcher = new ConfigFetcher(context, metadata, new ConfigCache(store, "fetched", io), background());
        activeCache = new ConfigCache(store, "activated", io);
    }

    /** The instance for the context of the latest AnalyticsInitializer.initialize. */
    public static synchronized RemoteSettings getInstance() {
        Context context = AnalyticsInitializer.context;
        if (context == null) {
            throw new IllegalStateException("AnalyticsInitializer.initialize(Context) has not been called");
        }
        if (instance == null || instance.context != context) {
            instance = new RemoteSettings(context);
        }
        return instance;
    }

    private static Executor background() {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread thread = new Thread(r, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    @Override
    public void setConfig(ConfigSettings settings) {
        fetcher.metadata.preferences.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
    }

    /** The app ships no in-app defaults resource, so there is nothing to load: unset keys read as "". */
    @Override
    public void apply() {
    }

    /** The activated value, or "". */
    public String getString(String key) {
        JSONObject active = activeCache.read();
        JSONObject entries = active == null ? null : active.optJSONObject("entries");
        return entries != null && entries.has(key) ? entries.optString(key) : "";
    }

    /** Makes the fetched values active when they are newer than the active ones; the result says whether it did. */
    public Task activate() {
        // Reads and swaps the caches on the calling thread and returns a task that is already
        // complete, whereas Firebase runs activation as a continuation on its background executor.
        JSONObject fetched = fetcher.fetchedCache.read();
        JSONObject active = activeCache.read();
        if (fetched == null || (active != null && fetched.optLong("fetch_time") <= active.optLong("fetch_time"))) {
            return TaskFactory.forResult(Boolean.FALSE);
        }
        activeCache.put(fetched);
        fetcher.fetchedCache.clear();
        return TaskFactory.forResult(Boolean.TRUE);
    }
}
