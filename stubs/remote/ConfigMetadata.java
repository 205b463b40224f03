// Stand-in for Firebase Remote Config's fetch metadata: settings and the last fetch time, in SharedPreferences.
package remote;

import android.content.SharedPreferences;

public final class ConfigMetadata {

    public final SharedPreferences preferences;

    public ConfigMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
