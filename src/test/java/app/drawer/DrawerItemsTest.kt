/*
 * Checks the text of the navigation drawer's header and sticky bottom item, and that
 * PackageVerifier accepts only a package whose install source is the Play Store.
 */
package app.drawer

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.mikepenz.materialdrawer.util.addStickyDrawerItems
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import draweritems.BottomDrawerItem
import net.weltanex.belotescore.ui.custom.drawer.AppDrawerHeaderView
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import verification.PackageVerifier

/** The drawer's header and version item, and the store check that gates "rate this app". */
@RunWith(RobolectricTestRunner::class)
class DrawerItemsTest {

    @Test
    fun headerShowsTheAppNameAndTheBottomItemTheVersion() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val slider = MaterialDrawerSliderView(activity)
        slider.headerView = AppDrawerHeaderView(activity)
        slider.addStickyDrawerItems(BottomDrawerItem().apply { isSelectable = false; identifier = 1001L })

        assertEquals("Scrabble Score", slider.findViewById<TextView>(R.id.app_name)!!.text.toString())
        assertEquals("Version 2.21.3-gp-release", slider.findViewById<TextView>(R.id.app_version)!!.text.toString())
    }

    @Test
    fun onlyAPlayStoreInstallIsVerified() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // Under Robolectric the app's own package has no installer recorded yet, so the check is
        // false.
        assertFalse(PackageVerifier.isVerified(app, app.packageName))

        // Records the Play Store as the install source of the app's package, so the installer the
        // verifier reads matches.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        assertTrue(PackageVerifier.isVerified(app, app.packageName))
        // A package that is not installed takes the not-found branch and is not verified.
        assertFalse(PackageVerifier.isVerified(app, "net.weltanex.tarotscore"))
    }
}
