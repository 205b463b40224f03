// Stand-in for Google Mobile Ads' base banner view: loading shows a plain grey box of the ad size and reports loaded.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

public class BaseBannerView extends FrameLayout {
    public AdDimension adSize;
    public String adUnitId;
    public AdListener adListener;
    public AdRequestConfig lastRequest;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setAdSize(AdDimension adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequestConfig request) {
        lastRequest = request;
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        if (adListener != null) {
            // Reports loaded before loadAd returns, every time; the Google Mobile Ads SDK loads
            // over the network, reports later and may fail.
            adListener.onAdLoaded();
        }
    }
}
