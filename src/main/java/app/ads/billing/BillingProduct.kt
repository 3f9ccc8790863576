package app.ads.billing

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import catalog.ProductCatalog
import javax.inject.Inject
import javax.inject.Singleton
import net.weltanex.scrabbleassistant.R
import products.ProductEntry
import purchase.ProductInfo
import purchase.ProductType
import purchase.Purchase

/**
 * The app's billing client (Google Play Billing through [BillingManager]), connected while the
 * lifecycle it is attached to is created. Products and purchases come out as LiveData.
 */
@Singleton
class BillingProduct @Inject constructor(application: Application) : DefaultLifecycleObserver {

    private val billing: BaseBillingViewModel =
        BillingManager(application, application.getString(R.string.billing_public_key))

    /** The products the store offers, by product id. */
    val skuDetails: LiveData<Map<String, ProductInfo>>
        get() = billing.productsLiveData()

    val purchaseUpdates: LiveData<List<Purchase>>
        get() = billing.purchasesLiveData()

    val restoredPurchases: LiveData<List<Purchase>>
        get() = billing.restoredPurchasesLiveData()

    /**
     * Registers the products the app sells, lets [purchaseStatusManager] follow the purchases and
     * connects to the store once [lifecycle] is created.
     */
    fun attach(
        lifecycle: Lifecycle,
        purchaseStatusManager: PurchaseStatusManager,
        products: List<ProductEntry>
    ) {
        ProductCatalog.register(products)
        purchaseStatusManager.attachBillingClient(this)
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        billing.connect()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        billing.destroy()
    }

    /**
     * Asks the store for these products; they arrive in [skuDetails].
     */
    fun loadSkus(activity: Activity, skuIds: List<String>) {
        val productType = skuIds.firstNotNullOfOrNull { ProductCatalog.find(it) }?.productType
            ?: ProductType.IN_APP_NOT_CONSUMABLE
        billing.loadProductDetails(activity, productType, skuIds, true)
    }

    /**
     * Starts the store's purchase flow; [details] is the product's [ProductInfo.details].
     */
    fun launchPurchase(
        activity: Activity,
        skuId: String,
        productType: ProductType,
        details: Any?,
        requestCode: Int
    ) {
        billing.purchaseProduct(activity, productType, skuId, details, requestCode)
    }

    fun acknowledge(purchase: Purchase) {
        billing.acknowledgePurchase(purchase, false)
    }

    /**
     * [onConsumed] runs only when the store confirms the consumption.
     */
    fun consume(purchase: Purchase, onConsumed: (Purchase) -> Unit) {
        billing.consumePurchase(purchase, onConsumed)
    }

    fun handleActivityResult(data: Intent): Boolean = billing.handleIntentResult(data)

    /**
     * The store's country code, or null until the store has told it.
     */
    fun valuationStrategy(): String? = billing.getPendingSku()
}
