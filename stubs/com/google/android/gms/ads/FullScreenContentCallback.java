// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback: the events of
// a full-screen ad being shown. No full-screen ad ever loads here, so none of them fires.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
