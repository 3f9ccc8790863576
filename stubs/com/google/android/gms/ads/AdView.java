// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: an empty view group where a
// banner would go. Loading never shows an ad; the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner " + adUnitId + " (" + adSize + ") not loaded: no ads are served in this build");
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
