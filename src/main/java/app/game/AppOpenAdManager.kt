/*
 * Decides whether an app-open ad may show, based on the completed-game count and a stored count
 * from the last ad, both read from SharedPreferences. updateLastShownCount records the current
 * completed count, and shouldShowAd compares against that record.
 */
package app.game

import android.app.Application
import android.content.SharedPreferences
import app.ads.billing.PurchaseStatusManager
import app.util2.getCompletedGameCount
import app.util2.getOpenAdLastShownCount
import app.util2.setOpenAdLastShownCount

class AppOpenAdManager(
    application: Application,
    sharedPreferences: SharedPreferences,
    purchaseStatusManager: PurchaseStatusManager,
    enabled: Boolean,
    openAdUnit: String
) : app.ads.billing.AppOpenAdManager(application, sharedPreferences, purchaseStatusManager, enabled, openAdUnit) {

    /**
     * Copies the current completed-game count into the last-shown mark, so shouldShowAd needs at
     * least one more completed game before it passes again.
     */
    override fun updateLastShownCount() {
        val sharedPrefs = sharedPreferences
        val completedGameCount = sharedPrefs.getCompletedGameCount(application.resources)
        sharedPrefs.setOpenAdLastShownCount(application.resources, completedGameCount)
    }

    override fun shouldShowAd(): Boolean {
        val completedGameCount = sharedPreferences.getCompletedGameCount(application.resources)
        // All conditions must hold, and a null ads-enabled value counts as false. Example: with 5
        // completed games and a mark of 4, 4 + 1 <= 5 passes; with a mark of 5 it fails. Fewer
        // than 3 completed games never shows an ad.
        return enabled && purchaseStatusManager.getAdsEnabled().value == true
                && completedGameCount > 2
                && sharedPreferences.getOpenAdLastShownCount(application.resources) + 1 <= completedGameCount
    }
}
