/*
 * Sets up the app once per process. Analytics starts first. A default configuration is then built
 * and applied through the ConfigManager singleton. Last, the Google Mobile Ads SDK is initialized
 * with an AdInitListener callback.
 */
package com.calverix.radiokhmerpro;

import android.app.Application;

import ads.AdInitListener;

import com.google.android.gms.ads.MobileAds;

import common.AnalyticsInitializer;

import config.ConfigBuilder;
import config.ConfigManager;

public class MyApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        AnalyticsInitializer.initialize(this);
        ConfigManager configManager = ConfigManager.getInstance();
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.setDefaults();
        configManager.setConfig(configBuilder.build());
        configManager.apply();
        AdInitListener listener = new AdInitListener();
        MobileAds.initialize(this, listener);
    }
}
