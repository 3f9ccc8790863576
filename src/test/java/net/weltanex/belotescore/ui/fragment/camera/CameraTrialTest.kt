/*
 * Checks what closing the camera does once the trial's recognition count is reached, with the
 * trial-ending warning flag on or off. openCamera seeds the shared preferences with a success
 * count and the flag, wires a purchase tracker and an interstitial manager into a test Camera, and
 * adds the Camera to a bare host activity. Each test then closes the Camera, drains the main
 * looper and checks the dialog and the preferences. With the flag on, a dialog shows and
 * dismissing it clears the flag; with the flag off, no dialog shows and the interstitial count
 * starts from 40.
 */
package net.weltanex.belotescore.ui.fragment.camera

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import app.game.InterstitialAdManager
import app.game.PurchaseTracker
import app.util2.getDisplayCameraTrialEndingWarning
import app.util2.setDisplayCameraTrialEndingWarning
import app.view.BasePresenter
import app.view.BoardView
import app.view.ViewPresenter
import net.weltanex.belotescore.base.ABaseActivity
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Closing the camera once the trial is used up warns once, then goes to the interstitial. */
@RunWith(RobolectricTestRunner::class)
class CameraTrialTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The Camera is given this same private file, so the values openCamera writes are the ones the
     * Camera reads, and the assertions read back what the Camera wrote.
     */
    private val prefs = app.getSharedPreferences("camera_trial", Context.MODE_PRIVATE)

    /**
     * Host with no layout file: its whole content is one FrameLayout carrying the container id,
     * and it acts as its own board view.
     */
    class HostActivity : ABaseActivity<ViewBinding, BoardView>(), BoardView {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so the theme is in place before the base activity builds
            // its views.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun createBinding(inflater: LayoutInflater): ViewBinding {
            val root = FrameLayout(this).apply { id = R.id.fragment_container }
            // ViewBinding has a single method, so this lambda is its getRoot and returns the
            // container.
            return ViewBinding { root }
        }

        override val view: BoardView get() = this
        override val basePresenter: BasePresenter = object : ViewPresenter<BoardView>() {}
        override val toolbar: Toolbar? = null
    }

    /**
     * The camera view is a plain FrameLayout, so no camera preview is opened, and close goes
     * straight to showTrialDialogIfNeeded with these two arguments.
     */
    class Camera : ACameraFragment() {
        override fun createCameraView(): View = FrameLayout(requireContext())
        override fun onCameraDenied() {}
        fun close() = showTrialDialogIfNeeded(true, null)
    }

    /**
     * The preferences are seeded before the Camera is built and attached, so it sees the given
     * count and flag from the start.
     */
    private fun openCamera(successes: Int, warnTrialEnding: Boolean): Pair<HostActivity, Camera> {
        prefs.edit().putInt(app.getString(R.string.camera_recognition_success_count_key), successes).apply()
        prefs.setDisplayCameraTrialEndingWarning(app.resources, warnTrialEnding)
        // The empty observer is registered with observeForever, so the purchase status stays
        // active without waiting on any lifecycle.
        val status = PurchaseTracker(app, prefs).apply { purchaseStatus().observeForever { } }
        val camera = Camera().apply {
            sharedPreferences = prefs
            scorePurchaseStatusManager = status
            interstitialAdsManager = InterstitialAdManager(app, prefs, status, "test-unit")
        }
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // commitNow attaches the Camera synchronously, so it is already in the container when the
        // test closes it.
        host.supportFragmentManager.beginTransaction().add(R.id.fragment_container, camera).commitNow()
        return host to camera
    }

    @Test
    fun endOfTrialWarnsOnceWhileAdsAreOn() {
        val (host, camera) = openCamera(successes = 40, warnTrialEnding = true)
        camera.close()
        // Drains the main looper so posted work, such as removing the fragment and showing the
        // dialog, has run before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(host.supportFragmentManager.findFragmentById(R.id.fragment_container))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissing the dialog cleared the flag, so a later close would not warn again.
        assertFalse(prefs.getDisplayCameraTrialEndingWarning(app.resources))
    }

    @Test
    fun withoutTheWarningTheInterstitialIsDueOnlyTwelveSuccessesLater() {
        val (_, camera) = openCamera(successes = 40, warnTrialEnding = false)
        camera.close()
        shadowOf(Looper.getMainLooper()).idle()

        // No ad can load here; the showing is still counted from 40.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(40, prefs.getInt("camera_interstitial_last_load_count", 0))
        // The next showing is due 12 successes after 40: at 51 it is not due, at 52 (40 + 12) it
        // is.
        assertFalse(camera.interstitialAdsManager.shouldShowAd(51))
        assertTrue(camera.interstitialAdsManager.shouldShowAd(52))
    }
}
