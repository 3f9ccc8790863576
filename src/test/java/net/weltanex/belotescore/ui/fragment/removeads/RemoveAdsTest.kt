/*
 * Wires billing by hand and checks the product ids each purchase screen asks for. A
 * PurchaseTracker and BillingProduct are attached to a lifecycle the test moves to RESUMED, then
 * IAPPresenter loads the Remove ads ids. No store answers, so skuDetails stays null and the
 * purchase status stays true.
 */
package net.weltanex.belotescore.ui.fragment.removeads

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.ads.billing.BillingProduct
import app.game.PurchaseTracker
import iap.IAPPresenter
import injection.ProductIds
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import products.ProductEntry
import purchase.ProductType

/** Remove ads offers the no-ads products, donations the donation products; with no store nothing is bought. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * A bare lifecycle owner whose state the test sets itself, so billing can be attached without
     * a running app.
     */
    private class AppLifecycle : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    @Test
    fun removeAdsAsksTheStoreForTheNoAdsProductsAndTheAppStaysUnpaid() {
        val removeAds = RemoveAdsFragment.create()
        // Each fragment's skuIds must equal its product list in order.
        assertEquals(ProductIds.noAdsOptions.toList(), removeAds.skuIds)
        assertEquals(ProductIds.donationIds.toList(), MakeADonationFragment.create().skuIds)

        // Billing as the app starts it, then the screen's presenter loading the screen's products.
        val statusManager = PurchaseTracker(app, app.getSharedPreferences("billing", Context.MODE_PRIVATE))
        val billing = BillingProduct(app)
        val appLifecycle = AppLifecycle()
        // Each no-ads id becomes a non-consumable in-app entry with the no_ads_ic icon.
        billing.attach(appLifecycle.lifecycle, statusManager, ProductIds.noAdsOptions.map {
            ProductEntry(it, R.drawable.no_ads_ic, ProductType.IN_APP_NOT_CONSUMABLE)
        })
        // The lifecycle is moved to RESUMED only after attach, so billing observes the change.
        appLifecycle.lifecycle.currentState = Lifecycle.State.RESUMED
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        IAPPresenter(billing).loadSkus(activity, removeAds.skuIds)
        // Idling runs whatever the load posted; with no store, nothing comes back.
        shadowOf(Looper.getMainLooper()).idle()

        // No store answers: no product is offered, nothing is bought, the ads stay on.
        assertNull(billing.skuDetails.value)
        // An observer is attached first so the LiveData is active when its value is read.
        statusManager.purchaseStatus().observeForever { }
        assertEquals(true, statusManager.purchaseStatus().value)
    }
}
