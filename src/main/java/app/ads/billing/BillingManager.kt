/*
 * Wraps the Play Billing client for one-time in-app products and publishes results through the
 * live data of its base view model. connect must run first: it builds the client and starts the
 * connection, and every member that touches the lateinit billingClient depends on that. When setup
 * succeeds, owned purchases are queried and published as restored, and the billing config's
 * country code is stored as the pending value. Failures and disconnects schedule reconnects with a
 * growing delay on the main thread. New purchases arrive through the client listener, must pass
 * signature verification against storePublicKey, and are then published.
 */
package app.ads.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import inapp.Availability
import purchase.ProductType as LobbyView
import logging.Logger
import purchase.Player2
import purchase.Purchase as PlayerSearchContract
import purchase.ProductInfo
import settings.SignatureVerifier
import ui.base.AvailabilityView
import kotlin.math.pow

class BillingManager(applicationContext: Context, private val storePublicKey: String) :
    BaseBillingViewModel() {

    private val context = applicationContext

    private var pendingSku: String? = null

    private lateinit var billingClient: BillingClient

    /**
     * Exponent for the reconnect delay; it grows by one per scheduled retry and is set back to 1
     * after a successful setup.
     */
    private var retryCount = 2

    private val billingListener = object : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Both follow-up requests are asynchronous, so their callbacks can arrive in
                // either order.
                queryExistingPurchases()
                retryCount = 1
                queryProductDetails()
                return
            }
            scheduleRetry()
        }

        override fun onBillingServiceDisconnected() {
            scheduleRetry()
        }
    }

    /**
     * Receives product details answers for loadProductDetails; purchase updates go through the
     * client listener set in connect.
     */
    private val purchasesUpdatedListener = ProductDetailsResponseListener { billingResult, list ->
        onProductDetailsResponse(billingResult, list)
    }

    private fun onProductDetailsResponse(
        billingResult: BillingResult,
        skuDetailsList: MutableList<ProductDetails>
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Logger.debug("onSkuDetailsResponse: $responseCode $debugMessage")
                // Builds a map keyed by product id, with the one-time price when present; with
                // duplicate ids the last entry wins, and each OK response replaces the whole map.
                productsLiveData().value = skuDetailsList.mapNotNull {
                    it.productId to ProductInfo(
                        it.productId, it, it.oneTimePurchaseOfferDetails?.formattedPrice, it.title,
                        it.description
                    )
                }.toMap()
            }
            // These codes are only logged; no retry or error state follows from a failed details
            // query.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR -> {
                Logger.debug("onSkuDetailsResponse: $responseCode $debugMessage")
            }
            // Codes not listed in any branch pass through without logging.
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                Logger.info("onSkuDetailsResponse: $responseCode $debugMessage")
            }
        }
    }

    /**
     * Requests the billing config rather than product details; its result goes to
     * onPurchaseHistoryResponse.
     */
    private fun queryProductDetails() {
        val params = GetBillingConfigParams.newBuilder()
            .build()
        billingClient.getBillingConfigAsync(params) { billingResult, billingConfig ->
            onPurchaseHistoryResponse(billingResult, billingConfig)
        }
    }

    private fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        billingConfig: BillingConfig?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && billingConfig != null) {
            // The account's country code is what getPendingSku later returns.
            setPendingSku(billingConfig.countryCode)
        }
    }

    private fun onInAppPurchasesQueried(billingResult: BillingResult, purchases: List<Purchase>) {
        // The result code is not checked; purchases are published as restored whatever the
        // response.
        processPurchases(purchases, true)
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Logger.debug("onPurchasesUpdated: $responseCode $debugMessage")
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null list on OK publishes nothing, since processPurchases skips null.
                processPurchases(list, false)
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Logger.debug("onPurchasesUpdated: User canceled the purchase")
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Logger.debug("onPurchasesUpdated: The user already owns this item")
            }
        }
    }

    private fun onConsumeResponse(
        onSuccess: (PlayerSearchContract) -> Unit,
        purchase: PlayerSearchContract,
        billingResult: BillingResult,
        purchaseToken: String
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Logger.debug("consumeAsync: $responseCode $debugMessage")
        // onSuccess runs only on OK; any other result is just logged.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            onSuccess(purchase)
        }
    }

    private fun onAcknowledgePurchase(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Logger.debug("acknowledgePurchase: $responseCode $debugMessage")
    }

    /**
     * The delay is 10000 ms times 2 to the power retryCount: from the starting value 2 the first
     * retry waits 40000 ms, then 80000 and 160000; after a successful setup sets it to 1, the next
     * waits 20000 ms. The counter grows after the post, so the current value sets this delay.
     */
    private fun scheduleRetry() {
        mainHandler.postDelayed(
            {
                retryConnection()
            },
            RECONNECT_TIMER_START_MILLISECONDS * 2.0.pow(retryCount).toLong()
        )
        retryCount++
    }

    private fun retryConnection() {
        // A client that became ready in the meantime gets no new connection, but another check is
        // scheduled, so this loop keeps running.
        if (!billingClient.isReady) {
            billingClient.startConnection(billingListener)
            return
        }
        scheduleRetry()
    }

    override fun loadProductDetails(
        parentActivity: Activity,
        inAppType: LobbyView,
        skuList: List<String>,
        showProgress: Boolean
    ) {
        // When the client is not ready, this call only starts a connection and returns; a later
        // call is needed to get details.
        if (!billingClient.isReady) {
            billingClient.startConnection(billingListener)
            return
        }
        val params = QueryProductDetailsParams.newBuilder()
        // Every id is queried as an INAPP product.
        val productList = skuList.map { id ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val mParams = params.setProductList(productList).build()
        billingClient.queryProductDetailsAsync(mParams, purchasesUpdatedListener)
    }


    override fun getPendingSku(): String? = pendingSku

    fun setPendingSku(value: String?) {
        pendingSku = value
    }

    override fun handleIntentResult(data: Intent): Boolean {
        return false
    }

    override fun connect() {
        // Pending purchases are enabled for one-time products, so a purchase can be reported
        // before its payment completes.
        billingClient = BillingClient.newBuilder(context)
            .setListener { billingResult, purchases ->
                onPurchasesUpdated(billingResult, purchases)
            }
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()
        if (!billingClient.isReady) {
            billingClient.startConnection(billingListener)
        }
    }


    override fun destroy() {
        // Needs connect to have run first; an uninitialised billingClient throws here as in the
        // other members.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }


    /**
     * Checks the signature of the raw purchase JSON against the store public key; purchases that
     * fail are left out of every published list.
     */
    private fun verifyPurchase(purchase: Purchase): Boolean {
        return SignatureVerifier.verify(
            storePublicKey,
            purchase.originalJson,
            purchase.signature
        )
    }


    private fun processPurchases(
        purchasesList: List<Purchase>?,
        isRestore: Boolean
    ) {
        purchasesList?.let {
            // Each verified purchase is wrapped as Player2; an empty list is still published and
            // replaces the previous value.
            val list = it.filter { purchase -> verifyPurchase(purchase) }.map { Player2(it) }
            if (isRestore) {
                restoredPurchasesLiveData().value = list
            } else {
                purchasesLiveData().value = list
            }
        }
    }

    fun queryExistingPurchases() {
        // A client that is not ready is only logged; the query is still sent.
        if (!billingClient.isReady) {
            Logger.debug("queryPurchases: BillingClient is not ready")
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build()
        ) { billingResult, list ->
            onInAppPurchasesQueried(billingResult, list)
        }
    }

    /**
     * Consuming lets a one-time product be bought again; onSuccess receives the same purchase
     * object passed in.
     */
    override fun consumePurchase(purchase: PlayerSearchContract, onSuccess: (PlayerSearchContract) -> Unit) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.consumeAsync(consumeParams) { billingResult, str ->
            onConsumeResponse(onSuccess, purchase, billingResult, str)
        }
    }


    private fun launchBillingFlow(mActivity: Activity, billingFlowParams: BillingFlowParams): Int {
        if (!billingClient.isReady) {
            Logger.debug("launchBillingFlow: BillingClient is not ready")
        }
        // Returns the immediate launch code; the purchase outcome arrives later through
        // onPurchasesUpdated.
        return billingClient.launchBillingFlow(mActivity, billingFlowParams).responseCode
    }

    override fun purchaseProduct(
        mActivity: Activity,
        inAppType: LobbyView,
        skuId: String,
        details: Any?,
        price: Int
    ) {
        // Only a ProductDetails object, as produced in onProductDetailsResponse, starts a flow;
        // null or other types do nothing.
        details?.let {
            if (it is ProductDetails) {
                val list = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(it)
                        .build()
                )
                val billingFlowParams =
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(list).build()
                launchBillingFlow(mActivity, billingFlowParams)
            }
        }
    }

    override fun updateAvailability(parentActivity: Activity, view: AvailabilityView, reLoadProducts: Boolean) {
        val result =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(parentActivity)
        view.update(if (result == ConnectionResult.SUCCESS) Availability.AVAILABLE else Availability.NOT_AVAILABLE)
    }

    override fun acknowledgePurchase(purchase: PlayerSearchContract, isRestore: Boolean) {
        // Already acknowledged purchases are skipped; the result of the request is only logged.
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(
                acknowledgePurchaseParams
            ) { billingResult ->
                onAcknowledgePurchase(billingResult)
            }
        }
    }

    companion object {
        private const val RECONNECT_TIMER_START_MILLISECONDS = 10000
        /**
         * Shared by all instances and bound to the main looper, so retry callbacks run on the main
         * thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
