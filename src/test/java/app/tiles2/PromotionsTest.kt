/*
 * Tests Promotions.promotedApps, which picks the score apps offered for the default locale's
 * language and drops any whose package is installed. It also tests AppStoreUtils.openStorePage,
 * which starts a store listing for a package. The default locale is global to the JVM, so the
 * original is saved and restored after each test.
 */
package app.tiles2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.store.AppStoreUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** "More score apps": the apps offered by language, minus the installed ones, open in the store. */
@RunWith(RobolectricTestRunner::class)
class PromotionsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Captured before any test changes it.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun offersTheAppsOfTheLanguageThatAreNotInstalled() {
        // French offers three apps, English only the universal one.
        Locale.setDefault(Locale.FRENCH)
        assertEquals(
            listOf(ScoreApp2.JALLALOR_SCORE, ScoreApp2.TAROT_SCORE, ScoreApp2.UNIVERSAL_SCORE),
            Promotions.promotedApps(app)
        )
        Locale.setDefault(Locale.ENGLISH)
        assertEquals(listOf(ScoreApp2.UNIVERSAL_SCORE), Promotions.promotedApps(app))

        // Installing the only English offer on Robolectric's package manager leaves nothing to
        // promote.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "net.weltanex.universalscoretracker" })
        assertEquals(emptyList<ScoreApp2>(), Promotions.promotedApps(app))
    }

    @Test
    fun openStorePageOpensTheAppsStoreListing() {
        // The store URI for the universal app's package.
        val listing = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.weltanex.universalscoretracker"))
        // Registers a store activity for that URI, so starting the intent has somewhere to
        // resolve.
        shadowOf(app.packageManager).addResolveInfoForIntent(listing, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // packageFor("US") is expected to give the same package the listing names.
        AppStoreUtils.openStorePage(activity, ScoreApp2.UNIVERSAL_SCORE.packageFor("US"))

        // The next activity started from the test activity must carry the listing URI.
        assertEquals(listing.data, shadowOf(activity).nextStartedActivity.data)
    }
}
