// Stand-in for Facebook Audience Network's interstitial: loads at once and records each show().
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public final Context context;
    public final String placementId;
    public boolean loaded;
    public int shown;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        shown++;
        return loaded;
    }
}
