package net.weltanex.belotescore.ui.fragment.settings

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.tiles2.Language
import app.tiles2.ToggleState
import app.util2.SettingsStore
import app.util2.getDarkMode
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import net.weltanex.belotescore.ui.activity.ScorePromoteFragment
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.belotescore.ui.fragment.exportimport.DBExportFragment
import net.weltanex.belotescore.ui.fragment.exportimport.DBImportFragment
import net.weltanex.belotescore.ui.fragment.followersrights.FollowersRightsFragment
import net.weltanex.belotescore.ui.fragment.privacypolicy.PrivacyPolicyFragment
import net.weltanex.belotescore.ui.fragment.rules.RulesFragment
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
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * J16 with S5, from the start: settings → Dictionary → Add → Select a file (ACTION_OPEN_DOCUMENT through
 * GameManagementActivity.activityResultLauncher) → DictionaryImporter.importFromUri reads the picked
 * file through the content resolver. NOT compiled yet: run once inside SettingsFromTheDrawerTest it got
 * to importFromUri and failed when closing the ParcelFileDescriptor: Robolectric's FileDescriptor
 * interceptor needs `--add-opens java.base/java.io=ALL-UNNAMED` in surefire's argLine (build/app/pom.xml).
 * Move it to src/test/java once the argLine has it.
 */
@RunWith(RobolectricTestRunner::class)
class DictionaryImportTest {

    /** A document provider as the system picker's: serves the file a user made, with its name. */
    class PickedFileProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(file.name)) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "text/plain"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        companion object { lateinit var file: File }
    }

    private val activity: GameManagementActivity = run {
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("net.weltanex.scrabbleassistant.androidx-startup")
        Robolectric.buildActivity(GameManagementActivity::class.java).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun settings(): ScorePreferenceFragment {
        activity.findViewById<MaterialDrawerSliderView>(R.id.slider)!!.setSelection(3L, true)
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ScorePreferenceFragment
    }

    private fun tap(settings: ScorePreferenceFragment, key: String): Dialog {
        settings.findPreference<Preference>(key)!!.performClick()
        idle()
        return ShadowDialog.getLatestDialog()
    }

    private fun buttons(dialog: Dialog) = dialog.findViewById<ViewGroup>(R.id.buttons)!!

    @Test
    fun importADictionaryFromSettings() {
        PickedFileProvider.file = File(activity.cacheDir, "my-words.txt").apply { writeText("CAT\nDOG\nTREE\n") }
        Robolectric.setupContentProvider(PickedFileProvider::class.java, "test.picker")
        val importer = activity.dictionaryManager

        val configuration = tap(settings(), activity.getString(R.string.dictionaries_key))
        configuration.findViewById<View>(R.id.add_a_dictionary)!!.performClick()
        idle()
        val form = ShadowDialog.getLatestDialog()
        form.findViewById<View>(R.id.select_a_file)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://test.picker/document/1")))
        idle()
        assertEquals("3 words", form.findViewById<TextView>(R.id.word_count)!!.text.toString())

        buttons(form).getChildAt(0).performClick()
        idle()
        val language = SettingsStore.getBoardLanguage(settings().sharedPreferences, activity.resources)
        assertTrue(importer.hasDictionary(language))
        assertEquals(mapOf("DOG" to true, "CATS" to false), importer.checkWords(language, arrayOf("DOG", "CATS")))
    }
}
