package app.game

import androidx.lifecycle.LiveData
import app.ads.billing.PurchaseStatusManager

/**
 * The app's purchase status: whether ads are shown, and the donations made.
 */
interface ScorePurchaseStatusManager : PurchaseStatusManager {
    /**
     * The number of donations made since the app started.
     */
    val counter: LiveData<Int>

    /**
     * The same status as [getAdsEnabled]: only false means the ads were bought away.
     */
    fun purchaseStatus(): LiveData<Boolean> = getAdsEnabled()
}
