// Stand-in for Firebase Remote Config's settings builder.
package config;

import remote.ConfigFetcher;

public final class ConfigBuilder {

    /**
     * Zero until setDefaults; Remote Config's builder starts at its defaults.
     */
    public long fetchTimeoutInSeconds;
    public long minimumFetchIntervalInSeconds;

    /** The library's defaults: a 60 s fetch timeout and the default minimum fetch interval. */
    public void setDefaults() {
        fetchTimeoutInSeconds = 60;
        minimumFetchIntervalInSeconds = ConfigFetcher.defaultFetchInterval;
    }

    public ConfigSettings build() {
        return new ConfigSettings(fetchTimeoutInSeconds, minimumFetchIntervalInSeconds);
    }
}
