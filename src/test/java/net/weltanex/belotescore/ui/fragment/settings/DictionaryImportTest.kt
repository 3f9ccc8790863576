/*
 * Imports a word list on the real home activity and then checks how a game turn uses it. A nested
 * content provider serves a text file written to the activity's cache, and the test answers the
 * file picker with a URI under that provider's authority, so the app reads that file.
 * importWordList must run before newTurn, because the turn's word check relies on the dictionary
 * already being added. The extensions type, press and checkWords act on the turn fragment's board,
 * keyboard and toolbar.
 */
package net.weltanex.belotescore.ui.fragment.settings

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.belotescore.ui.custom.keyboard.ControlKey
import net.weltanex.belotescore.ui.custom.keyboard.LetterKey
import net.weltanex.belotescore.ui.fragment.newround.ANewRoundFragment
import net.weltanex.belotescore.ui.fragment.wordcheck.WordCheckFragment
import net.weltanex.belotescore.idle
import net.weltanex.belotescore.newGame
import net.weltanex.belotescore.newTurn
import net.weltanex.belotescore.press
import net.weltanex.belotescore.seen
import net.weltanex.belotescore.tap
import net.weltanex.belotescore.texts
import net.weltanex.belotescore.views
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * From the start: settings → Dictionary → Add → Select a file (ACTION_OPEN_DOCUMENT through
 * GameManagementActivity.activityResultLauncher, answered with a file the user made, served through the
 * content resolver); then in a new game's turn the word check gives each word its verdict, and
 * validating a word not in the list warns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class DictionaryImportTest {

    /** A document provider as the system picker's: serves the file a user made, with its name. */
    class PickedFileProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets one row holding only the display name column, so a name lookup on any
         * URI or projection gets file.name, here my-words.txt.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(file.name)) }
        /**
         * Any URI and mode opens the same file read-only, so the app reads the three lines written
         * in importWordList.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "text/plain"
        /**
         * Insert, delete and update change nothing; the provider only answers reads.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        /**
         * Kept in the companion, so every instance serves the same file; it must be set before the
         * app queries or opens a document, or lateinit throws
         * UninitializedPropertyAccessException.
         */
        companion object { lateinit var file: File }
    }

    /**
     * Runs the androidx startup initializer under the app's authority before the activity is
     * built. It then takes GameManagementActivity through setup and lets the main looper settle.
     * JUnit builds a new test object for each test, so each test gets its own activity.
     */
    private val home: GameManagementActivity = run {
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("net.weltanex.scrabbleassistant.androidx-startup")
        Robolectric.buildActivity(GameManagementActivity::class.java).setup().get().also { idle() }
    }

    private fun importWordList() {
        // Three lines, so the form reports 3 words; the configuration is later expected to list
        // the file as my-words.
        PickedFileProvider.file = File(home.cacheDir, "my-words.txt").apply { writeText("CAT\nDOG\nTREE\n") }
        // Registers the provider under test.picker, the host of the URI handed back as the
        // picker's result.
        Robolectric.setupContentProvider(PickedFileProvider::class.java, "test.picker")
        // The container shows ScorePreferenceFragment after drawer identifier 3 is selected, which
        // the cast below depends on.
        home.findViewById<MaterialDrawerSliderView>(R.id.slider)!!.setSelection(3L, true)
        idle()
        val settings = home.supportFragmentManager.findFragmentById(R.id.fragment_container) as ScorePreferenceFragment
        val configuration = SettingsDialogsTest.openSetting(settings, home.getString(R.string.dictionaries_key))
        // The dictionary configuration must show the wrong-word warning option before the import
        // goes on.
        seen(SettingsDialogsTest.labelled(configuration, home.getString(R.string.settings_wrong_word_warning)))
        press(configuration, home.getString(R.string.dictionary_value_summary))
        val form = ShadowDialog.getLatestDialog()
        press(form, home.getString(R.string.settings_select_a_file))
        // Robolectric records the started activity instead of launching it; the recorded intent is
        // fed back as the answer.
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Delivers RESULT_OK with the content URI through the activity's result path, so the
        // callback of the registered launcher runs as it would after the system picker.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://test.picker/document/1")))
        idle()
        // The form counts the words read from the file: CAT, DOG and TREE give 3.
        assertEquals("3 words", form.findViewById<TextView>(R.id.word_count)!!.text.toString())
        press(form, home.getString(R.string.add))
        // assertTrue fails if the form is still showing after idling, so Add must close it.
        assertTrue(idle { !form.isShowing })
        // The configuration lists the imported dictionary.
        seen(SettingsDialogsTest.labelled(configuration, "my-words"))
    }

    /** The home screen's new-game form; its scoreboard; the new turn, the first player starting. */
    private fun newTurn(): ANewRoundFragment<*> {
        // Identifier 0 brings back the home screen. There newGame fills the form with two players,
        // and newTurn opens Ann's turn.
        home.findViewById<MaterialDrawerSliderView>(R.id.slider)!!.setSelection(0L, true)
        idle()
        return home.newGame("Ann", "Bob").newTurn("Ann")
    }

    private fun ANewRoundFragment<*>.type(word: String) {
        // Waits until the board has its game and the keyboard has letter keys, since taps before
        // that would find no key.
        idle { getBoardView()!!.game != null && views(getKeyboardView()!!).any { it is LetterKey } }
        val keys = views(getKeyboardView()!!)
        // The same board child, at index 112, is tapped on every call before any letter.
        tap(getBoardView()!!.getChildAt(112))
        // Each letter taps the first LetterKey whose text equals it; a letter with no such key
        // throws NoSuchElementException.
        word.forEach { letter -> tap(keys.filterIsInstance<LetterKey>().first { it.text == letter.toString() }) }
    }

    /**
     * Control keys are matched by the drawable resource they were created from, as Robolectric's
     * drawable shadow records it, not by text.
     */
    private fun ANewRoundFragment<*>.press(icon: Int) =
        tap(views(getKeyboardView()!!).filterIsInstance<ControlKey>().first { shadowOf(it.drawable).createdFromResId == icon })

    private fun ANewRoundFragment<*>.checkWords(): String {
        getToolbar()!!.menu.performIdentifierAction(R.id.menu_word_check, 0)
        // Both lambdas look up the fragment again on each call, because the fragment and its
        // dialog appear only after idling; result gives "" until the text is set.
        val check = { parentFragmentManager.findFragmentByTag("word_check_fragment") as WordCheckFragment? }
        val result = { check()?.dialog?.findViewById<TextView?>(R.id.result)?.text?.toString().orEmpty() }
        idle { result().isNotEmpty() }
        // Dismisses the check and idles, so the next call does not find the old dialog under the
        // same tag.
        return result().also { check()!!.dismiss(); idle() }
    }

    @Test
    fun importedWordListGivesEachWordItsVerdictAndWarnsOfAnUnknownWord() {
        // The import must come first, so the turn's word check already has CAT, DOG and TREE.
        importWordList()
        val turn = newTurn()

        turn.type("CAT")
        assertEquals("The word CAT is correct.", turn.checkWords())
        // Three delete presses remove the three letters of CAT, so COT is typed on an empty board.
        repeat(3) { turn.press(R.drawable.ic_delete_key_24px) }
        turn.type("COT")
        assertEquals("The word COT is not in the dictionary.", turn.checkWords())

        // Validating COT shows a dialog whose texts must hold both the input error string and the
        // same verdict the word check gave.
        turn.press(R.drawable.ic_check_24px)
        val warning = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(warning).toString(), home.getString(R.string.input_error) in texts(warning))
        assertTrue(texts(warning).toString(), "The word COT is not in the dictionary." in texts(warning))
    }
}
