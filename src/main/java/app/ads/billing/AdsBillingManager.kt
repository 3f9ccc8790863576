/*
 * Turns purchases from a billing client into a stored ads-enabled flag and settles them with that
 * client. After attachBillingClient, restored purchases and purchase updates, observed for the
 * given LifecycleOwner's lifetime, both flow into processPurchases. It acknowledges or consumes
 * catalog products and writes the flag to SharedPreferences only when it changed.
 */
package app.ads.billing

import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import catalog.ProductCatalog
import settings.BooleanPreferenceLiveData
import purchase.ProductType
import purchase.Purchase

/**
 * Helper for ads: it handles observing the [BillingProduct] and
 * making SharedPreferences updates when a purchase is recorded.
 */
abstract class AdsBillingManager(
    private val app: LifecycleOwner,
    sharedPreferences: SharedPreferences,
    private val noAdsCodes: Collection<String>,
    filter: ((Purchase) -> Boolean)? = null,
) : PurchaseStatusManager {

    private var billingClientLifecycle: BillingProduct? = null
    private var purchaseFilter = filter
    private val adsEnabled = BooleanPreferenceLiveData(sharedPreferences, ADS_ENABLE_KEY, true)

    override fun getAdsEnabled(): BooleanPreferenceLiveData {
        return adsEnabled
    }

    override fun attachBillingClient(billingClientLifecycle: BillingProduct) {
        this.billingClientLifecycle = billingClientLifecycle
        billingClientLifecycle.restoredPurchases.observe(app) { processPurchases(it!!, true) }
        billingClientLifecycle.purchaseUpdates.observe(app) { purchases -> processPurchases(purchases, false) }
    }

    open fun processPurchases(purchases: List<Purchase>, restored: Boolean) {
        // A restore starts from true, so a restored list holding no no-ads code turns ads back on;
        // live updates start from the current stored value, which may be null.
        var adsEnabled: Boolean? = if (restored) true else getAdsEnabled().value

        for (purchase in purchases) {
            for (productId in purchase.products) {
                if (productId in noAdsCodes) {
                    adsEnabled = false
                }
                // The no-ads check runs before this lookup, so a no-ads code missing from the
                // catalog still turns ads off.
                val productDetails = ProductCatalog.find(productId) ?: continue
                when (productDetails.productType) {
                    ProductType.IN_APP_NOT_CONSUMABLE -> {
                        billingClientLifecycle?.acknowledge(purchase)
                    }

                    ProductType.IN_APP_CONSUMABLE -> {
                        // A consumed purchase is also acknowledged, but only when a purchase
                        // filter is set and returns true for it.
                        billingClientLifecycle?.consume(purchase) { consumedPurchase ->
                            if (purchaseFilter?.invoke(consumedPurchase) == true) {
                                billingClientLifecycle?.acknowledge(consumedPurchase)
                            }
                        }
                    }
                }
            }
        }

        val currentValue = getAdsEnabled().value
        // Skips the write when the flag is unchanged; a null current value always leads to a
        // write, and a null result is stored as true.
        if (currentValue != null && currentValue == adsEnabled) return

        getAdsEnabled()
            .sharedPrefs
            .edit()
            .putBoolean(ADS_ENABLE_KEY, adsEnabled != false)
            .apply()
    }

    protected fun setPurchaseFilter(filter: ((Purchase) -> Boolean)?) {
        purchaseFilter = filter
    }

    companion object {
        const val ADS_ENABLE_KEY = "ADS_ENABLE_KEY"
    }
}
