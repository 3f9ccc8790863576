/*
 * Decides whether an interstitial ad may show by comparing a count with the count stored at the
 * last ad load.
 */
package app.game

import android.app.Application
import android.content.SharedPreferences

class InterstitialAdManager(
    application: Application,
    sharedPreferences: SharedPreferences,
    scorePurchaseStatusManager: ScorePurchaseStatusManager,
    interstitialAdUnit: String
) : app.ads.billing.InterstitialAdManager(application, sharedPreferences, scorePurchaseStatusManager, interstitialAdUnit) {

    override fun shouldShowAd(count: Int): Boolean {
        val lastLoadCount = sharedPreferences.getInt("camera_interstitial_last_load_count", 0)
        // The count must exceed 36 and be at least 12 past the stored value, which reads as 0 when
        // absent. For example, 50 with a stored 40 gives 38 < 40, so no ad.
        return count > 36 && count - 12 >= lastLoadCount
    }
}
