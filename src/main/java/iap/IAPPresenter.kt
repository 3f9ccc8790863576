package iap

import android.app.Activity
import app.ads.billing.BillingProduct
import app.view.ViewPresenter
import javax.inject.Inject

/**
 * Loads the products a purchase screen offers from the app's billing client.
 */
class IAPPresenter @Inject constructor(
    private val billingClientLifecycle: BillingProduct
) : ViewPresenter<LobbyView>(), PlayerSearchContract {

    override fun loadSkus(activity: Activity, skuIds: List<String>) {
        billingClientLifecycle.loadSkus(activity, skuIds)
    }
}
