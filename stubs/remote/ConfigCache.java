// Stand-in for Firebase Remote Config's config container cache, kept in SharedPreferences instead of a file.
package remote;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.PendingTask;
import tasks.PendingTaskImpl;

/** One container, {"fetch_time": ms, "entries": {...}}, under one key. */
public final class ConfigCache {

    private final SharedPreferences preferences;
    private final String key;
    private final Executor io;

    public ConfigCache(SharedPreferences preferences, String key, Executor io) {
        this.preferences = preferences;
        this.key = key;
        this.io = io;
    }

    /** The container, read on the I/O executor; its result is null when there is none. */
    public PendingTask load() {
        PendingTaskImpl task = new PendingTaskImpl();
        io.execute(() -> task.trySetResult(read()));
        return task;
    }

    public JSONObject read() {
        String text = preferences.getString(key, null);
        try {
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public void put(JSONObject container) {
        preferences.edit().putString(key, container.toString()).commit();
    }

    public void clear() {
        preferences.edit().remove(key).commit();
    }
}
