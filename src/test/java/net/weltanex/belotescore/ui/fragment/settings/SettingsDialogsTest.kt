/*
 * Tests the settings preferences and two of their dialogs without the app's dependency graph.
 * HandWiredApp and HostActivity expose one HandWiredComponent as their generated component. That
 * component answers each Hilt lookup the dialog bases make by returning itself, and it injects
 * only the default shared preferences. PreferencesHost inflates R.xml.preferences into the host
 * activity, so dialogs can target it. Each test changes a dialog through labelled views, confirms,
 * and reads the value back with the preference readers the app uses. The companion's helpers are
 * also called by the other settings tests.
 */
package net.weltanex.belotescore.ui.fragment.settings

import android.app.Application
import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import app.tiles2.BoardType
import app.tiles2.ToggleState
import app.util2.getBoardType
import app.util2.getDarkMode
import app.util2.getSquareBonusLabels
import app.util2.isBoardRowColumnReferences
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import net.weltanex.belotescore.idle
import net.weltanex.belotescore.layout
import net.weltanex.belotescore.press
import net.weltanex.belotescore.tap
import net.weltanex.belotescore.texts
import net.weltanex.belotescore.views
import net.weltanex.scrabbleassistant.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import settings.BoardTypeDialogInjector
import settings.DarkModeDialogInjector

/**
 * The settings screen's preferences (R.xml.preferences) and its dialogs, each changed as a
 * user does and read back the way the app reads it. No app graph here: the application and the host
 * activity hand the dialogs' Hilt bases a component that sets their @Inject fields by hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SettingsDialogsTest.HandWiredApp::class, qualifiers = "w411dp-h820dp-xhdpi")
class SettingsDialogsTest {

    /** The components the Hilt_ dialog bases ask their application and activity for. */
    class HandWiredComponent(private val preferences: SharedPreferences) : GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder,
        FragmentComponent, DarkModeDialogInjector, BoardTypeDialogInjector {
        /**
         * Returns an empty set when the fragment bases ask for this entry point.
         */
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        /**
         * Each step of the builder chain returns this same object, so fragment(...).build() yields
         * the component whose injectors follow.
         */
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = this
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
        override fun build(): FragmentComponent = this
        /**
         * Each injector sets only sharedPreferences, and both dialogs get the same default store
         * that the test reads back.
         */
        override fun injectDarkModeDialogFragmentCompat(fragment: DarkModeDialogFragmentCompat) {
            fragment.sharedPreferences = preferences
        }
        override fun injectBoardTypeDialogFragmentCompat(fragment: BoardTypeDialogFragmentCompat) {
            fragment.sharedPreferences = preferences
        }
    }

    class HandWiredApp : Application(), GeneratedComponentManager<Any> {
        /**
         * Lazy, because getDefaultSharedPreferences needs the application's base context, which is
         * attached only after construction; it is built once on first lookup and then shared.
         */
        private val component by lazy { HandWiredComponent(PreferenceManager.getDefaultSharedPreferences(this)) }
        override fun generatedComponent(): Any = component
    }

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * Returns the application's single component, so activity and application lookups inject
         * the same preferences.
         */
        override fun generatedComponent(): Any = (application as HandWiredApp).generatedComponent()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so AppCompat and the preference screen
            // resolve their attributes from it.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    class PreferencesHost : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) =
            addPreferencesFromResource(R.xml.preferences)
    }

    /**
     * The activity, the preferences and the host are field initialisers, so each test builds them
     * anew.
     */
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
    private val host = PreferencesHost().also {
        // commitNow adds the fragment synchronously, so its preferences exist before the test body
        // runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /**
     * AppCompatDelegate keeps the night mode for the whole process; resetting it keeps one test's
     * dark mode out of the next.
     */
    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun string(id: Int) = activity.getString(id)

    /** Shows the dialog for the preference as the settings screen does, and returns its AlertDialog. */
    private fun open(dialog: DialogFragment): AlertDialog {
        // Preference dialog fragments find their preference through the target fragment, here the
        // host, so the target must be set before show.
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(host, 0)
        dialog.show(activity.supportFragmentManager, "dialog")
        // Idles the main looper so the show transaction runs and the dialog exists before it is
        // cast.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.dialog as AlertDialog
    }

    /**
     * Presses the button labelled with the platform's OK string.
     */
    private fun confirm(dialog: AlertDialog) = press(dialog, string(android.R.string.ok))

    @Test
    fun preferencesHaveEveryKeyTheScreenLooksUp() {
        // Each category key must resolve, and a missing one fails with its key as the message.
        for (category in listOf("game", "letters_input", "features", "export_import", "privacy_policy")) {
            assertNotNull(category, host.findPreference<PreferenceCategory>(category))
        }
        // Each dialog preference is looked up by its key string and must be of the app's own
        // subclass.
        assertTrue(host.findPreference<Preference>(string(R.string.dark_mode_key)) is DarkModeDialogPreference)
        assertTrue(host.findPreference<Preference>(string(R.string.board_skin_key)) is BoardTypeDialogPreference)
        assertTrue(host.findPreference<Preference>(string(R.string.default_input_mode_key)) is DefaultInputModeDialogPreference)
        assertTrue(host.findPreference<Preference>(string(R.string.audio_announcement_key)) is AudioAnnouncementsDialogPreference)
        // The board language list is found inside the game category, not from the screen root.
        assertNotNull(host.findPreference<PreferenceCategory>("game")!!.findPreference<ListPreference>(string(R.string.board_lang_key)))
        // These types are checked by class, not by key. Each one must appear in some top-level
        // category, and the cast fails if a top-level item is not a PreferenceCategory.
        for (type in listOf(GameTimerDialogPreference::class, GameDictionaryDialogPreference::class,
                DBExportDialogPreference::class, DBImportDialogPreference::class,
                FollowersRightsPreference::class, UserConsentDialogPreference::class)) {
            assertTrue(type.simpleName, (0 until host.preferenceScreen.preferenceCount)
                .map { host.preferenceScreen.getPreference(it) as PreferenceCategory }
                .any { category -> (0 until category.preferenceCount).any { type.isInstance(category.getPreference(it)) } })
        }
    }

    @Test
    fun darkModeChoiceIsSavedAndApplied() {
        // The dialog first shows the system option checked.
        val dialog = open(DarkModeDialogFragmentCompat.newInstance(string(R.string.dark_mode_key)))
        assertTrue(dialog.findViewById<RadioButton>(R.id.dark_mode_system)!!.isChecked)

        choose(dialog, string(R.string.settings_dark_mode_on))
        // Must come between choosing and confirming, since OK is what applies the new night mode.
        forgetEarlierTestsActivities()
        confirm(dialog)

        // Both the stored value and the applied mode are checked: ON is expected to give
        // MODE_NIGHT_YES.
        assertEquals(ToggleState.ON, preferences.getDarkMode(activity.resources))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun boardLookIsSavedForTheBoard() {
        val dialog = open(BoardTypeDialogFragmentCompat.newInstance(string(R.string.board_skin_key)))

        // Each tap toggles its control: after one tap each, square bonus labels reads back false
        // and row and column references reads back true.
        choose(dialog, string(R.string.settings_french_board))
        choose(dialog, string(R.string.settings_square_bonus_labels))
        choose(dialog, string(R.string.settings_board_row_column_references))
        confirm(dialog)

        assertEquals(BoardType.FRENCH, preferences.getBoardType(activity.resources))
        assertFalse(preferences.getSquareBonusLabels(activity.resources))
        assertTrue(preferences.isBoardRowColumnReferences(activity.resources))
    }

    /**
     * Work on any Dialog or PreferenceFragmentCompat, so the tests on the full app use them too.
     */
    companion object {
        /** The view of the dialog that shows this label. */
        fun labelled(dialog: Dialog, label: String) = views(dialog.window!!.decorView)
            .firstOrNull { it is TextView && it.text.toString() == label } ?: throw AssertionError("$label not in ${texts(dialog.window!!.decorView)}")

        /** Taps the control of the dialog that shows this label (a radio button, switch or check box). */
        fun choose(dialog: Dialog, label: String) = tap(labelled(dialog, label))

        /** Taps the settings row that shows this preference's title; returns the dialog it opens. */
        fun openSetting(settings: PreferenceFragmentCompat, key: String): Dialog {
            // Rows carry no key, so the row is found by its title text; an unknown key throws on
            // the !!.
            val title = settings.findPreference<Preference>(key)!!.title.toString()
            // Lays out before and after scrolling. The list's children are only the rows laid out
            // on screen, so the target row must be bound before it is searched.
            layout(settings.requireView().rootView)
            settings.scrollToPreference(key)
            idle()
            layout(settings.requireView().rootView)
            val list = settings.listView
            // first throws NoSuchElementException if no laid-out row shows the title.
            tap((0 until list.childCount).map(list::getChildAt).first { title in texts(it) })
            // Returns whatever dialog was shown last, taken to be the one the tap opened.
            return ShadowDialog.getLatestDialog()
        }

        /**
         * A night mode change recreates every activity AppCompatDelegate still holds, those left by
         * earlier tests of this JVM too, whose loopers are gone: they are dropped first.
         */
        fun forgetEarlierTestsActivities() {
            // Reads AppCompatDelegate's private static collection by reflection; the name must
            // match the library's field, or getDeclaredField throws NoSuchFieldException.
            val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            delegates.isAccessible = true
            (delegates.get(null) as MutableCollection<*>).clear()
        }
    }
}
