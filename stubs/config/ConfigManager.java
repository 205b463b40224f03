// Stand-in for Firebase Remote Config's entry point, as the app's start-up code names it.
package config;

import settings.RemoteSettings;

public abstract class ConfigManager {

    public static ConfigManager getInstance() {
        return RemoteSettings.getInstance();
    }

    /** Stores the settings in the fetch metadata that the fetch reads. */
    public abstract void setConfig(ConfigSettings settings);

    /** Loads the in-app defaults. */
    public abstract void apply();
}
