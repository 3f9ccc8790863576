package net.weltanex.belotescore.ui.fragment.removeads

import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import billing.AdsEntryPoint
import com.google.android.gms.ads.AdView
import dagger.hilt.android.EntryPointAccessors
import injection.ProductIds
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.game.PurchaseTracker
import purchase.Purchase

/** J35/J36 from the start: remove ads from the drawer while unpaid (no store: ads stay on); donations once paid. */
@RunWith(RobolectricTestRunner::class)
class AdsFromStartTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): GameManagementActivity {
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("net.weltanex.scrabbleassistant.androidx-startup")
        return Robolectric.buildActivity(GameManagementActivity::class.java).setup().get().also { idle() }
    }

    private fun laidOut(activity: GameManagementActivity): View {
        activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(Gravity.START, false)
        idle()
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        return decor
    }

    private fun views(view: View, out: MutableList<View> = mutableListOf()): List<View> {
        if (view.visibility != View.VISIBLE) return out
        out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out)
        return out
    }

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** Taps the drawer entry showing this text, as a user would. */
    private fun tapDrawerItem(activity: GameManagementActivity, text: String) {
        var item: View = views(laidOut(activity)).first { it is TextView && it.text.toString() == text }
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        idle()
    }

    @Test
    fun removeAdsOpensFromTheDrawerAndWithNoStoreTheAdsStayOn() {
        val home = start()
        tapDrawerItem(home, "Remove ads")
        val screen = home.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue("$screen", screen is RemoveAdsFragment)
        assertTrue("Remove the ads for good with a one-time purchase." in texts(screen!!.requireView()))
        assertEquals(ProductIds.noAdsOptions.toList(), (screen as RemoveAdsFragment).skuIds)
        val status = EntryPointAccessors.fromApplication(home.application, AdsEntryPoint::class.java).scorePurchaseStatusManager()
        assertEquals(true, status.purchaseStatus().value)

        RemoveAdsDialogFragment.create().show(home.supportFragmentManager, "remove_ads")
        idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("remove_ads") is RemoveAdsDialogFragment)
    }

    @Test
    fun aNoAdsPurchaseHidesRemoveAdsAndOffersDonations() {
        val home = start()
        val status = EntryPointAccessors.fromApplication(home.application, AdsEntryPoint::class.java).scorePurchaseStatusManager()
        (status as PurchaseTracker).processPurchases(listOf(object : Purchase {
            override val products = listOf(ProductIds.noAdsOptions[0])
            override val purchaseToken = "test-token"
            override val isAcknowledged = true
        }), false)
        idle()
        val drawer = texts(laidOut(home))
        assertFalse("Remove ads" in drawer)
        tapDrawerItem(home, "Make a donation")
        val screen = home.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue("$screen", screen is MakeADonationFragment)
    }
}
