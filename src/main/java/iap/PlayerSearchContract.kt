package iap

import android.app.Activity
import app.view.BasePresenter

/**
 * The presenter of a screen that offers in-app products.
 */
interface PlayerSearchContract : BasePresenter {
    /**
     * Asks the store for these products; they arrive in BillingProduct.skuDetails.
     */
    fun loadSkus(activity: Activity, skuIds: List<String>)
}
