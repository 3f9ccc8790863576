/*
 * Sets up the application process: on creation it applies the saved dark mode setting, runs
 * startup initialisation, enables analytics, attaches billing with a fixed product list and
 * registers the process lifecycle through observeLifecycle. The billing helper and the delayed ads
 * check share the injected purchase status manager, so the check reads whatever status exists when
 * it runs. The injected fields must be set by the time super.onCreate returns, because every later
 * step reads them.
 */
package net.weltanex.belotescore

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.billing.BillingProduct
import app.consent.ConsentManager
import billing.initAds
import app.game.GameAnalyticsLogger
import app.game.ScorePurchaseStatusManager
import injection.ProductIds
import javax.inject.Inject
import net.weltanex.scrabbleassistant.R
import products.ProductEntry
import purchase.ProductType
import startup.AppInitializer
import util.getDarkMode
import util.toNightMode

abstract class AbstractScoreApp : StoreAndTypeScoreApp(), LifecycleOwner {
    @Inject
    lateinit var billingClientLifecycle: BillingProduct
    @Inject
    lateinit var scorePurchaseStatusManager: ScorePurchaseStatusManager
    @Inject
    lateinit var trackingManager: GameAnalyticsLogger
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var consentManager: ConsentManager

    /**
     * The application has no lifecycle of its own, so it reports the process-wide one; billing and
     * the lifecycle observer follow the whole app moving between foreground and background.
     */
    override val lifecycle: Lifecycle
        get() = ProcessLifecycleOwner.get().lifecycle

    override fun onCreate() {
        super.onCreate()
        applyThemeFromPreferences()
        // The check is only posted here; it runs at least 1024 ms later on the main thread, after
        // the rest of onCreate, including the billing attach.
        scheduleStartupCheck()
        AppInitializer.initialize(false)
        trackingManager.setAnalyticsEnabled(true)
        initBilling()
        observeLifecycle(lifecycle)
    }

    private fun initBilling() {
        billingClientLifecycle
            .attach(lifecycle, scorePurchaseStatusManager, purchaseProducts)
    }

    private fun applyThemeFromPreferences() {
        val darkModeSettings = getDarkMode(sharedPreferences, resources)
        AppCompatDelegate.setDefaultNightMode(darkModeSettings.toNightMode())
    }

    private fun scheduleStartupCheck() {
        Handler(Looper.getMainLooper()).postDelayed(
            { checkPurchaseStatus(this) },
            1024L
        )
    }

    private fun checkPurchaseStatus(app: AbstractScoreApp) {
        // A null status, for example when nothing has been reported within the 1024 ms, is treated
        // like true and still sets up ads.
        val purchaseState = app.scorePurchaseStatusManager.purchaseStatus().value
        // Ads are set up unless the status is explicitly false
        if (purchaseState != false) {
            app.initAds(false, true)
        }
    }

    /**
     * Built during construction, before onCreate, so initBilling always gets the full list. No-ads
     * entries come first with IN_APP_NOT_CONSUMABLE, then donations with IN_APP_CONSUMABLE; two
     * no-ads IDs and three donation IDs give five entries in that order.
     */
    private val purchaseProducts: List<ProductEntry> = run {
        val noAdsProducts: List<ProductEntry> = ProductIds.noAdsOptions
            .map { productId ->
                ProductEntry(
                    productId,
                    R.drawable.no_ads_ic,
                    ProductType.IN_APP_NOT_CONSUMABLE
                )
            }
        val optionalDonations: List<ProductEntry> = ProductIds.donationIds
            .map { productId ->
                ProductEntry(
                    productId,
                    R.drawable.donation_ic,
                    ProductType.IN_APP_CONSUMABLE
                )
            }
        noAdsProducts + optionalDonations
    }
}
