package app.ads.billing

import android.content.Context
import android.content.SharedPreferences

/**
 * When an app-open ad may show: subclasses decide from what they store in [sharedPreferences],
 * and record each ad shown.
 */
abstract class AppOpenAdBase(
    protected val context: Context,
    protected val sharedPreferences: SharedPreferences,
    protected val purchaseStatusManager: PurchaseStatusManager
) {
    protected abstract fun shouldShowAd(): Boolean

    protected abstract fun updateLastShownCount()

    protected fun canShowAd(): Boolean = shouldShowAd()

    protected fun onAdShown() {
        updateLastShownCount()
    }
}
