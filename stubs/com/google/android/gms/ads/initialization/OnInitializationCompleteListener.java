// Stand-in for Google Mobile Ads' start-up callback: told once the ads library has started.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(Object status);
}
