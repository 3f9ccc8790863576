/*
 * Runs as a singleton billing manager built on AdsBillingManager, with the process lifecycle,
 * shared preferences and ModuleConfig.noAdsCodes as the no-ads product set. counter holds the
 * number of donation purchases seen.
 */
package app.game

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.billing.AdsBillingManager
import app.modules.ModuleConfig
import injection.ProductIds
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PurchaseTracker @Inject constructor(
    app: Application,
    sharedPreferences: SharedPreferences
) : AdsBillingManager(
    ProcessLifecycleOwner.get(),
    sharedPreferences,
    ModuleConfig.noAdsCodes.toSet(),
),
    ScorePurchaseStatusManager {

    override val counter: MutableLiveData<Int> = MutableLiveData<Int>(0)

    init {
        setPurchaseFilter{ purchase ->
            // a purchase is counted only when all of its products are donation products
            if (purchase.products.all { sku -> ProductIds.donationIds.contains(sku) }) {
                counter.value = (counter.value?: 0) + 1
            }
            // The filter returns true for every purchase, donation or not, and counting is only a
            // side effect.
            true
        }
    }
}
