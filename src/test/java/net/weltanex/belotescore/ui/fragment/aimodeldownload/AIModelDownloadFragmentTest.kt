/*
 * Shows AIModelDownloadFragment in a host activity and checks the boolean its callback receives,
 * after pointing the asset-pack directory property at a temporary folder. HandWiredApp lazily
 * builds one HandWiredComponent and HostActivity returns that same object. The fragment's
 * injection finds it through the entry-point and builder interfaces it implements, and inject sets
 * the presenter and the tracking manager. With no pack folder the fragment shows failure dialogs,
 * and manual input reports false; with the English pack folder present it reports true, and in
 * both cases the fragment is removed.
 */
package net.weltanex.belotescore.ui.fragment.aimodeldownload

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.game.GameAnalyticsLogger
import app.game.ScrabbleModelRegistry
import app.tiles2.Language
import com.google.android.play.core.assetpacks.AssetPackManager
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import download.DownloadPresenter
import java.nio.file.Files
import net.weltanex.belotescore.press
import net.weltanex.scrabbleassistant.R
import oblanex.AssetPackObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sk.AIModelDownloadFragmentComponent

/**
 * Switching a game to camera input with no recognition model asks for the language's asset
 * pack; here no pack folder exists, so the download fails as the dialog handles it: the failure is
 * shown, and choosing manual input reports that the camera is not available. The fragment's Hilt
 * base gets its fields from a hand-wired component built of the app's own classes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIModelDownloadFragmentTest.HandWiredApp::class)
class AIModelDownloadFragmentTest {

    /**
     * One object fills every role the injection lookup asks for: entry point, builder and built
     * component. That is why fragment() and build() return the object itself, and the fragment
     * passed in is not kept.
     */
    class HandWiredComponent(private val app: Application) : GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder,
        FragmentComponent, AIModelDownloadFragmentComponent {
        /**
         * The registry and the pack observer are made once per component, so once per app, and
         * every injected fragment shares them.
         */
        private val registry = ScrabbleModelRegistry(app)
        private val packs = AssetPackObserver(app, registry.languages)
        /**
         * Returns no flag values at all, so no value is set for this flag.
         */
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = this
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
        override fun build(): FragmentComponent = this
        /**
         * The only place the fragment's two fields get values: a new presenter on each injection,
         * over the shared packs and registry.
         */
        override fun inject(aIModelDownloadFragment: AIModelDownloadFragment) {
            aIModelDownloadFragment.presenter = DownloadPresenter(packs, registry)
            aIModelDownloadFragment.trackingManager = GameAnalyticsLogger(app)
        }
    }

    class HandWiredApp : Application(), GeneratedComponentManager<Any> {
        /**
         * lazy builds the component on its first request, after the Application exists, instead of
         * during construction.
         */
        private val component by lazy { HandWiredComponent(this) }
        override fun generatedComponent(): Any = component
    }

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * Delegates to the app, so the activity and the fragment resolve to the same component.
         */
        override fun generatedComponent(): Any = (application as HandWiredApp).generatedComponent()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so AppCompat and the dialogs built later use
            // AppTheme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Collects TextViews depth-first; buttons are included because Button extends TextView.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun missingPackFailsAndManualInputIsOffered() {
        // Each test sets this property itself, because system properties stay set across tests in
        // one JVM; here the fresh temporary folder holds no pack.
        System.setProperty(AssetPackManager.DIR_PROPERTY, Files.createTempDirectory("no-packs").toString())
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()

        val fragment = AIModelDownloadFragment.newInstance(Language.EN)
        fragment.showWithCallback(activity.supportFragmentManager, "ai_model_download") { results += it }
        // Runs every task already queued on the main looper, including the transaction that shows
        // the fragment.
        shadowOf(Looper.getMainLooper()).idle()

        // The model dialog marks the download failed, and a failure dialog offers retry or manual input.
        val modelDialog = texts(fragment.requireDialog().window!!.decorView).map { it.text.toString() }
        assertTrue(modelDialog.toString(), activity.getString(R.string.download_failure) in modelDialog)
        // The latest dialog is the failure dialog, which opens after the fragment's own dialog.
        val failure = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(failure.any { it.text.toString() == activity.getString(R.string.failure_to_download_letter_recognition_model) })

        // Pressing manual input must call back with false and also remove the fragment, both
        // checked below.
        press(ShadowDialog.getLatestDialog(), activity.getString(R.string.use_manual_input))

        // listOf(false) means the callback ran exactly once.
        assertEquals(listOf(false), results)
        assertFalse(fragment.isAdded)
    }

    @Test
    fun presentPackConfirmsTheCamera() {
        val packs = Files.createTempDirectory("packs")
        // This directory under the temporary root is what makes the English pack count as present
        // in this test.
        Files.createDirectories(packs.resolve("scrabble_ai_en/assets/sync"))
        System.setProperty(AssetPackManager.DIR_PROPERTY, packs.toString())
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()

        val fragment = AIModelDownloadFragment.newInstance(Language.EN)
        fragment.showWithCallback(activity.supportFragmentManager, "ai_model_download") { results += it }
        shadowOf(Looper.getMainLooper()).idle()

        // A single true result, with no dialog pressed at all.
        assertEquals(listOf(true), results)
        assertFalse(fragment.isAdded)
    }
}
