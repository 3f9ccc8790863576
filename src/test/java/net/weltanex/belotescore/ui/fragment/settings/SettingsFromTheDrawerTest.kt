/*
 * Starts the real home activity with its androidx startup initializer and reaches each screen
 * through the drawer. drawer selects an entry by identifier and returns the fragment then in the
 * container. settings casts the fragment for identifier 3, and the tap helper opens a settings row
 * through SettingsDialogsTest.openSetting, so every dialog check depends on that row lookup.
 * Values are read back with the app's own preference readers. Night mode is reset after each test,
 * since AppCompatDelegate keeps it for the whole process.
 */
package net.weltanex.belotescore.ui.fragment.settings

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.tiles2.Language
import app.tiles2.ToggleState
import app.util2.SettingsStore
import app.util2.getDarkMode
import app.util2.isEachTurnAnnouncementEnabled
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import net.weltanex.belotescore.ui.activity.ScorePromoteFragment
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.belotescore.ui.fragment.exportimport.DBExportFragment
import net.weltanex.belotescore.ui.fragment.exportimport.DBImportFragment
import net.weltanex.belotescore.ui.fragment.followersrights.FollowersRightsFragment
import net.weltanex.belotescore.ui.fragment.privacypolicy.PrivacyPolicyFragment
import net.weltanex.belotescore.ui.fragment.rules.RulesFragment
import net.weltanex.belotescore.layout
import net.weltanex.belotescore.press
import net.weltanex.belotescore.seen
import net.weltanex.belotescore.views
import net.weltanex.scrabbleassistant.R
import org.junit.After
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

/**
 * Settings and the info screens from the start: the home screen's drawer opens settings, rules, privacy
 * policy and more apps; settings open their dialogs from their rows. The dictionary import from the
 * settings is in DictionaryImportTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class SettingsFromTheDrawerTest {

    /**
     * Initialises androidx startup under the app's authority before the activity is built, then
     * lets the main looper settle after setup.
     */
    private val activity: GameManagementActivity = run {
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("net.weltanex.scrabbleassistant.androidx-startup")
        Robolectric.buildActivity(GameManagementActivity::class.java).setup().get().also { idle() }
    }

    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * Runs every task queued on the main looper; drawer selections and dialog shows post their
     * work there.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps a drawer entry (its identifier in MainMenuItems) and returns what the container shows. */
    private fun drawer(identifier: Long): Any? {
        activity.findViewById<MaterialDrawerSliderView>(R.id.slider)!!.setSelection(identifier, true)
        idle()
        // The container's current fragment, or null if it is empty; callers cast it, so an
        // unexpected screen fails with a cast error.
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
    }

    private fun settings() = drawer(3L) as ScorePreferenceFragment

    private fun tap(settings: ScorePreferenceFragment, key: String) = SettingsDialogsTest.openSetting(settings, key)

    private fun buttons(dialog: Dialog) = dialog.findViewById<ViewGroup>(R.id.buttons)!!

    @Test
    fun boardLanguageAndDarkModeFromSettings() {
        val settings = settings()
        // The fragment's store is the one the dialogs write and SettingsStore reads.
        val preferences = settings.sharedPreferences
        // A new board language is what the next game reads, and its tiles are shown.
        SettingsDialogsTest.choose(tap(settings, activity.getString(R.string.board_lang_key)), activity.getString(Language.DA.labelRes))
        // Choosing a language saves it at once, with no OK press.
        assertEquals(Language.DA, SettingsStore.getBoardLanguage(preferences, activity.resources))
        val language = ShadowDialog.getLatestDialog()
        val tiles = language.findViewById<ViewGroup>(R.id.tiles)!!
        // Falls back to the tiles group itself when it has no children yet.
        seen(tiles.getChildAt(0) ?: tiles)
        // For Danish, the view with id rtl_choice_container must not be shown.
        assertFalse(language.findViewById<View>(R.id.rtl_choice_container)!!.isShown)
        // Each of the two Italian sets is kept under its own key; the list is scrolled down to it.
        val italian = activity.getString(Language.IT_F8.labelRes)
        val languages = tap(settings, activity.getString(R.string.board_lang_key))
        // single fails unless the dialog holds exactly one ListView.
        val list = views(languages.window!!.decorView).filterIsInstance<ListView>().single()
        // The Italian entry may be below the visible rows, so the list is scrolled to its position
        // and laid out; labelled finds only rows that exist as views.
        list.setSelection((0 until list.count).first { list.getItemAtPosition(it).toString() == italian })
        layout(languages.window!!.decorView)
        SettingsDialogsTest.choose(languages, italian)
        // Reading back IT_F8, not just any Italian set, shows which of the two was kept.
        assertEquals(Language.IT_F8, SettingsStore.getBoardLanguage(preferences, activity.resources))

        val dialog = tap(settings, activity.getString(R.string.dark_mode_key))
        SettingsDialogsTest.choose(dialog, activity.getString(R.string.settings_dark_mode_on))
        // Dropped before OK, which applies the night mode and recreates the activities
        // AppCompatDelegate tracks.
        SettingsDialogsTest.forgetEarlierTestsActivities()
        press(dialog, activity.getString(android.R.string.ok))
        assertEquals(ToggleState.ON, preferences.getDarkMode(activity.resources))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

    }

    @Test
    fun audioAnnouncementOfEachTurnFromSettings() {
        val dialog = tap(settings(), activity.getString(R.string.audio_announcement_key))
        SettingsDialogsTest.choose(dialog, activity.getString(R.string.settings_per_turn_announcements))
        press(dialog, activity.getString(android.R.string.ok))
        // A second settings() lookup reads the preferences after the dialog has closed.
        assertTrue(settings().sharedPreferences!!.isEachTurnAnnouncementEnabled(activity.resources))
    }

    @Test
    fun exportImportAndFollowersRightsOpenFromSettings() {
        val settings = settings()
        // Each row key is paired with the dialog fragment type it must show.
        for ((key, type) in listOf("db_export" to DBExportFragment::class.java, "db_import" to DBImportFragment::class.java,
                "followers_rights" to FollowersRightsFragment::class.java)) {
            tap(settings, key)
            // Dialogs opened in earlier iterations stay in the manager, so the check matches by
            // type with a showing dialog, not by the latest dialog.
            assertTrue(key, activity.supportFragmentManager.fragments.any { type.isInstance(it) && (it as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing == true })
        }
    }

    @Test
    fun rulesPrivacyPolicyAndMoreAppsOpenFromTheDrawer() {
        // Identifiers 4, 6 and 5 are expected to show rules, the privacy policy and the promote
        // screen.
        assertTrue(drawer(4L) is RulesFragment)
        val policy = drawer(6L) as PrivacyPolicyFragment
        // The WebView shadow records the last URL asked for, which must be the privacy link
        // string.
        assertEquals(activity.getString(R.string.privacy_app_link),
            shadowOf(policy.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        val more = drawer(5L) as ScorePromoteFragment
        // The promote list's adapter must hold exactly one item.
        assertEquals(1, more.requireView().findViewById<RecyclerView>(R.id.app_promote_recycler_view)!!.adapter!!.itemCount)
    }
}
