// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds: starting the SDK only logs,
// since no ad is ever served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.i("Ads", "Mobile Ads stand-in: no ads are served");
    }
}
