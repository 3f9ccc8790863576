/*
 * Starts the home screen and walks its drawer as a user would: it opens the drawer, finds a text,
 * taps its clickable ancestor, then inspects the fragment in fragment_container or a shown text.
 * With no store, the purchase status reported by the app's injected manager stays true and Remove
 * ads stays listed. Feeding a no-ads purchase to PurchaseTracker removes that entry and makes Make
 * a donation lead to MakeADonationFragment.
 */
package net.weltanex.belotescore.ui.fragment.removeads

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import billing.AdsEntryPoint
import com.google.android.gms.ads.AdView
import dagger.hilt.android.EntryPointAccessors
import injection.ProductIds
import net.weltanex.belotescore.idle
import net.weltanex.belotescore.layout
import net.weltanex.belotescore.seen
import net.weltanex.belotescore.startHome
import net.weltanex.belotescore.tap
import net.weltanex.belotescore.texts
import net.weltanex.belotescore.views
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.game.PurchaseTracker
import purchase.Purchase

/**
 * From the start: remove ads from the drawer while unpaid (no store: ads stay on); donations
 * once paid; more score apps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class AdsFromStartTest {
    private fun start(): GameManagementActivity = startHome()

    private fun laidOut(activity: GameManagementActivity): View {
        // The drawer is opened without animation (false), so one idle and a layout pass are enough
        // to measure its items.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(Gravity.START, false)
        idle()
        return layout(activity.window.decorView)
    }

    /** Taps the drawer entry showing this text, as a user would. */
    private fun tapDrawerItem(activity: GameManagementActivity, text: String) {
        // Matches the whole text exactly; first throws if no drawer view shows it.
        var item: View = views(laidOut(activity).findViewById<View>(R.id.slider)!!).first { it is TextView && it.text.toString() == text }
        // The listener can sit on a parent row rather than on the text view, so the loop climbs
        // parents until it finds one.
        while (!item.hasOnClickListeners()) item = item.parent as View
        tap(item)
    }

    /** The text a user sees on the current screen, in a view of its own. */
    private fun shown(activity: GameManagementActivity, text: String) =
        seen(views(layout(activity.window.decorView)).first { it is TextView && it.isShown && it.text.toString() == text })

    @Test
    fun removeAdsOpensFromTheDrawerAndWithNoStoreTheAdsStayOn() {
        val home = start()
        tapDrawerItem(home, "Remove ads")
        val screen = home.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue("$screen", screen is RemoveAdsFragment)
        assertTrue("Remove the ads for good with a one-time purchase." in texts(screen!!.requireView()))
        // The screen asks for exactly the no-ads product ids, in their order.
        assertEquals(ProductIds.noAdsOptions.toList(), (screen as RemoveAdsFragment).skuIds)
        val status = EntryPointAccessors.fromApplication(home.application, AdsEntryPoint::class.java).scorePurchaseStatusManager()
        // true is the status this test expects while nothing has been bought.
        assertEquals(true, status.purchaseStatus().value)

        RemoveAdsDialogFragment.create().show(home.supportFragmentManager, "remove_ads")
        idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("remove_ads") is RemoveAdsDialogFragment)

        // Back from a store purchase screen with nothing bought, Remove ads says the store has nothing to offer.
        val purchase = Intent("purchase").also { home.startActivityForResult(it, 2000) }
        // A cancelled result for request code 2000 stands for leaving the store screen with
        // nothing bought.
        shadowOf(home).receiveResult(purchase, Activity.RESULT_CANCELED, null)
        tapDrawerItem(home, "Remove ads")
        // After that, opening Remove ads again must show the products_unavailable text.
        shown(home, home.getString(R.string.products_unavailable))
    }

    @Test
    fun moreScoreAppsFromTheDrawerListsTheOtherApps() {
        val home = start()
        tapDrawerItem(home, "More score apps")
        shown(home, home.getString(R.string.more_score_incentive))
        shown(home, "Universal Score Tracker")
    }

    @Test
    fun aNoAdsPurchaseHidesRemoveAdsAndOffersDonations() {
        val home = start()
        // The manager is cast to PurchaseTracker so the test can hand it one acknowledged purchase
        // of the first no-ads product.
        val status = EntryPointAccessors.fromApplication(home.application, AdsEntryPoint::class.java).scorePurchaseStatusManager()
        (status as PurchaseTracker).processPurchases(listOf(object : Purchase {
            override val products = listOf(ProductIds.noAdsOptions[0])
            override val purchaseToken = "test-token"
            override val isAcknowledged = true
        }), false)
        idle()
        val drawer = texts(laidOut(home))
        // Once paid, the drawer no longer lists Remove ads.
        assertFalse("Remove ads" in drawer)
        tapDrawerItem(home, "Make a donation")
        val screen = home.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue("$screen", screen is MakeADonationFragment)
    }
}
