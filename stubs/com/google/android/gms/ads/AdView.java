// Stand-in for Google Mobile Ads' banner view: a plain placeholder box (see ads.BaseBannerView).
package com.google.android.gms.ads;

import android.content.Context;

import ads.BaseBannerView;

public class AdView extends BaseBannerView {
    public AdView(Context context) {
        super(context);
    }
}
