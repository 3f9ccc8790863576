package app.ads.billing

import androidx.lifecycle.LiveData

/**
 * Keeps whether ads are shown, from the purchases billing reports.
 */
interface PurchaseStatusManager {
    /**
     * True while ads are shown (nothing that removes them is owned), false once they are removed.
     * A LiveData with no value yet counts as true.
     */
    fun getAdsEnabled(): LiveData<Boolean>

    /**
     * Starts following the purchases of this billing client.
     */
    fun attachBillingClient(billingClientLifecycle: BillingProduct)
}
