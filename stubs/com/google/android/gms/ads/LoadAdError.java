// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError: why an ad did not load.
// Every load here ends with one (code 3, "no fill"), since no ad is ever served.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
