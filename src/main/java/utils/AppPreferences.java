/*
 * Wraps the private app_prefs file behind one cached instance. StationsCallback writes the config
 * values, and readers get them back by key.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's SharedPreferences helper: the values the app-config load stores and the screens read. */
public class AppPreferences {
    public static AppPreferences instance;
    public final Context context;
    public final SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        // One editor is created here and reused for every write.
        editor = preferences.edit();
    }

    /** One helper per application context. */
    public static synchronized AppPreferences getInstance(Context context) {
        // Keeping the application context means no activity is held; a different application
        // context rebuilds the instance.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new AppPreferences(app);
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * A missing key reads as 0.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putString(String key, String value) {
        // commit writes synchronously, and its result is ignored.
        editor.putString(key, value).commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).commit();
    }
}
