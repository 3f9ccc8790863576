package app.ads.billing

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import purchase.ProductInfo
import purchase.ProductType
import purchase.Purchase
import ui.base.AvailabilityView

/**
 * A store's billing backend: what it offers and what was bought are published as LiveData.
 */
abstract class BaseBillingViewModel {

    private val products = MutableLiveData<Map<String, ProductInfo>>()

    private val purchases = MutableLiveData<List<Purchase>>()

    private val restoredPurchases = MutableLiveData<List<Purchase>>()

    /** The products the store offers, by product id. */
    fun productsLiveData(): MutableLiveData<Map<String, ProductInfo>> = products

    /** Purchases just made. */
    fun purchasesLiveData(): MutableLiveData<List<Purchase>> = purchases

    /** Purchases owned from before, found when the store connects. */
    fun restoredPurchasesLiveData(): MutableLiveData<List<Purchase>> = restoredPurchases

    abstract fun connect()

    abstract fun destroy()

    abstract fun loadProductDetails(
        parentActivity: Activity,
        inAppType: ProductType,
        skuList: List<String>,
        showProgress: Boolean
    )

    abstract fun purchaseProduct(
        mActivity: Activity,
        inAppType: ProductType,
        skuId: String,
        details: Any?,
        price: Int
    )

    abstract fun consumePurchase(purchase: Purchase, onSuccess: (Purchase) -> Unit)

    abstract fun acknowledgePurchase(purchase: Purchase, isRestore: Boolean)

    /** The store's country code, once the store has told it. */
    abstract fun getPendingSku(): String?

    abstract fun handleIntentResult(data: Intent): Boolean

    abstract fun updateAvailability(parentActivity: Activity, view: AvailabilityView, reLoadProducts: Boolean)
}
