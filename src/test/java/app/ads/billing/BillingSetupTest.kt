/*
 * Checks the purchase status that decides on ads in two ways: once after billing is attached to a
 * lifecycle the test drives, with no store to answer, and once from purchases fed straight to
 * PurchaseTracker. LiveData values are read through a helper that observes them and drains the
 * main looper first.
 */
package app.ads.billing

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.game.PurchaseTracker
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import products.ProductEntry
import purchase.ProductType
import purchase.Purchase

@RunWith(RobolectricTestRunner::class)
class BillingSetupTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = app.getSharedPreferences("billing", Context.MODE_PRIVATE)

    private class AppLifecycle : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    /**
     * Observing forever makes the LiveData active so it computes a value. Idling the main looper
     * delivers anything posted before the read. The observer stays attached.
     */
    private fun <T> LiveData<T>.observed(): T? {
        observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    /**
     * An acknowledged purchase of one product, with a token built from the product id.
     */
    private fun purchaseOf(productId: String) = object : Purchase {
        override val products = listOf(productId)
        override val purchaseToken = "token-$productId"
        override val isAcknowledged = true
    }

    @Test
    fun withNoStoreTheAppIsUnpaid() {
        // As the app starts billing: its products, the purchase status, the process lifecycle.
        val statusManager = PurchaseTracker(app, prefs)
        val billing = BillingProduct(app)
        val appLifecycle = AppLifecycle()
        billing.attach(
            appLifecycle.lifecycle, statusManager,
            listOf(ProductEntry("no_ads_option_1", R.drawable.no_ads_ic, ProductType.IN_APP_NOT_CONSUMABLE))
        )
        // Moving the registry from its initial state to RESUMED sends the create, start and resume
        // events to whatever attach registered.
        appLifecycle.lifecycle.currentState = Lifecycle.State.RESUMED
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(billing.restoredPurchases.value)
        assertEquals(true, statusManager.purchaseStatus().observed())
    }

    @Test
    fun anOlderNoAdsProductRemovesAdsButADonationDoesNot() {
        val statusManager = PurchaseTracker(app, prefs)

        // True goes with the donation and false with the no-ads product, so true means ads stay
        // on.
        statusManager.processPurchases(listOf(purchaseOf("make_a_donation_1")), true)
        assertEquals(true, statusManager.purchaseStatus().observed())

        statusManager.processPurchases(listOf(purchaseOf("noads1")), true)
        assertEquals(false, statusManager.purchaseStatus().observed())
    }
}
