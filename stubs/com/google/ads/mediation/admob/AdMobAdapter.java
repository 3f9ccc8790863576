// Stand-in for Google Mobile Ads' com.google.ads.mediation.admob.AdMobAdapter: only the class itself,
// which the app names as the key of the AdMob network extras in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
