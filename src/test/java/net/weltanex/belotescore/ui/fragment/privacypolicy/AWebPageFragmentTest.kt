/*
 * Hosts a small AWebPageFragment subclass in an activity and checks that its web view was asked to
 * load the privacy link. The check reads the shadow's lastLoadedUrl, which records the URL without
 * fetching it.
 */
package net.weltanex.belotescore.ui.fragment.privacypolicy

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The privacy policy's page base loads its page into its web view (no network: the URL only). */
@RunWith(RobolectricTestRunner::class)
class AWebPageFragmentTest {

    /**
     * The subclass only supplies the URL, taken from the privacy_app_link string.
     */
    class PolicyPage : AWebPageFragment() {
        override fun getPolicyUrl(): String = resources.getString(R.string.privacy_app_link)
    }

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the fragment inflates under the app's
            // theme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // commitNow adds the fragment at once, so its web view exists when setup returns.
            supportFragmentManager.beginTransaction().add(android.R.id.content, PolicyPage()).commitNow()
        }
    }

    @Test
    fun loadsThePolicyUrl() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)

        assertEquals(activity.getString(R.string.privacy_app_link), shadowOf(webView).lastLoadedUrl)
    }
}
