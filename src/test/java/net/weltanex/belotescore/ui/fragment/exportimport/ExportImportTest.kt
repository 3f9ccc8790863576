/*
 * Drives export and import through the real home screen under Robolectric, with FirebaseStorage's
 * directory property pointed at a temporary folder, where uploaded databases land as files. Each
 * test builds GameManagementActivity and opens a settings entry through the drawer. The export
 * helper saves two games through the export presenter's own database helper, so the exported
 * database contains them, then waits for the access code. The tests check the uploaded file, the
 * recorded exports, the previous-exports tab, reuse of the oldest code after ten exports, and
 * importing by a good or unknown code. waitFor polls the main looper while background work
 * finishes.
 */
package net.weltanex.belotescore.ui.fragment.exportimport

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dao.DbExportDao
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.PlayerStatsDao
import app.export.ExportDbPresenter
import com.google.firebase.storage.FirebaseStorage
import net.weltanex.belotescore.data.models.DBExport
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import androidx.preference.Preference
import androidx.startup.InitializationProvider
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import net.weltanex.belotescore.layout
import net.weltanex.belotescore.seen
import net.weltanex.belotescore.tap
import net.weltanex.belotescore.texts
import net.weltanex.belotescore.type
import net.weltanex.belotescore.views
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.belotescore.ui.fragment.settings.ScorePreferenceFragment
import net.weltanex.scrabbleassistant.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Date

/**
 * From the start: the home screen's drawer opens settings, whose export and import entries
 * open the export dialog (with its tabs) and the import dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class ExportImportTest {
    /**
     * A fresh folder for each test, deleted afterwards, so one test's uploads never meet
     * another's.
     */
    @get:Rule
    val storage = TemporaryFolder()

    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        // Set before the activity is built, so the storage picks up this directory; stop clears it
        // again after each test.
        System.setProperty(FirebaseStorage.DIR_PROPERTY, storage.root.path)
        // Runs the androidx startup initializers through their provider under this authority
        // before any activity needs them.
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("net.weltanex.scrabbleassistant.androidx-startup")
        activity = Robolectric.buildActivity(GameManagementActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settings from the drawer, then the entry with this key. */
    private fun openFromSettings(key: String) {
        // The second argument fires the item's click handling, which is what opens settings, not
        // just highlighting the item.
        activity.findViewById<MaterialDrawerSliderView>(R.id.slider)!!.setSelection(3L, true)
        shadowOf(Looper.getMainLooper()).idle()
        fragment<ScorePreferenceFragment>().findPreference<Preference>(key)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        System.clearProperty(FirebaseStorage.DIR_PROPERTY)
    }

    /**
     * Polls every 20 ms for up to 10 seconds, draining the main looper each time so results posted
     * from background threads reach the views. The final assertion fails the test if the deadline
     * passed with the condition still false.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    /**
     * single() throws when there is no fragment of type T, or more than one.
     */
    private inline fun <reified T> fragment(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** Opens the export dialog, saves two games in the app's database, exports; returns the code. */
    private fun exportTwoGames(): Pair<String, GameDatabaseHelper> {
        openFromSettings("db_export")
        val action = fragment<DBExportActionFragment>()
        // Reaching the presenter's own helper writes the games into the database the export will
        // copy.
        val helper = (action.presenter as ExportDbPresenter).saveDBUseCase.databaseHelper
        val gameDao = GameDao().also { it.databaseHelper = helper }
        val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }
        listOf(listOf("Ann", "Bob"), listOf("Cid", "Dee")).forEach { names ->
            val game = gameDao.create(Game().apply { lang = "en"; playerCount = 2 })
            names.forEachIndexed { i, name ->
                gameDao.insertGamePlayer(GamePlayer().apply { this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i })
            }
        }

        val view = action.requireView()
        tap(view.findViewById<View>(R.id.export)!!)
        val code = view.findViewById<TextView>(R.id.access_code)!!
        // The code is filled in only after the upload finishes, so an empty text means the export
        // is still running.
        waitFor { code.text.isNotEmpty() }
        return code.text.toString() to helper
    }

    @Test
    fun exportUploadsTheDatabaseAndRecordsTheCode() {
        val (code, helper) = exportTwoGames()

        // Exactly one file in the folder tree must be named after the code.
        val upload = storage.root.walk().single { it.name == "$code.db" }
        // These fifteen bytes are the start of SQLite's standard file header, so the upload is a
        // database file.
        assertTrue(upload.readBytes().copyOfRange(0, 15).decodeToString() == "SQLite format 3")
        // Date(0) is the epoch, so every export recorded so far is included.
        val exports = DbExportDao().also { it.databaseHelper = helper }.getExportsAfter(10, Date(0))
        assertEquals(listOf(code), exports.map { it.code })

        // The previous-exports tab lists it.
        val dialog = fragment<DBExportFragment>().requireDialog()
        // Taps the label's parent, the tab itself, not the label.
        tap(views(dialog.window!!.decorView).last { it is TextView && it.text == "Previous exports" }.parent as View)
        val list = fragment<DBPreviousExportsFragment>().requireView().findViewById<RecyclerView>(R.id.latest_exports)!!
        // Lays out the dialog on each poll, or the RecyclerView never creates its rows.
        waitFor { layout(dialog.window!!.decorView); list.childCount == 1 }
        assertEquals(code, texts(seen(list.getChildAt(0))).first())
    }

    @Test
    fun withTenExportsThisYearTheUserConfirmsAndTheOldestCodeIsReused() {
        openFromSettings("db_export")
        val action = fragment<DBExportActionFragment>()
        val exports = DbExportDao().also { it.databaseHelper = (action.presenter as ExportDbPresenter).saveDBUseCase.databaseHelper }
        (1..10).forEach { day -> exports.create(DBExport().apply { code = "OLD$day"; datetime = Date(System.currentTimeMillis() - (11 - day) * 86_400_000L) }) }

        tap(action.requireView().findViewById<View>(R.id.export)!!)
        // Waits for an AlertDialog other than the export dialog itself, which is the warning.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog() !== fragment<DBExportFragment>().dialog }
        // The warning's buttons are No, Yes.
        tap(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.buttons)!!.getChildAt(1))
        val code = action.requireView().findViewById<TextView>(R.id.access_code)!!
        waitFor { code.text.isNotEmpty() }
        assertEquals("OLD1", code.text.toString())
        // Still ten: the oldest code was reused rather than an eleventh export added.
        assertEquals(10, exports.getExportsAfter(20, Date(0)).size)
    }

    @Test
    fun importWithTheCodeBringsTheGamesBack() {
        val (code, helper) = exportTwoGames()
        val gameDao = GameDao().also { it.databaseHelper = helper }
        // Emptying the games table first means the final count can only come from the import.
        gameDao.queryAll().forEach { gameDao.delete(it) }
        assertEquals(0, gameDao.queryAll().size)

        val importView = importWith(code)
        waitFor { importView.binding.success.visibility == View.VISIBLE }
        assertEquals(2, gameDao.queryAll().size)
    }

    @Test
    fun anUnknownCodeShowsTheImportError() {
        val importView = importWith("NOSUCH99")
        waitFor { importView.binding.error.visibility == View.VISIBLE }
        assertEquals(View.GONE, importView.binding.success.visibility)
    }

    private fun importWith(code: String): DBImportView {
        openFromSettings("db_import")
        val root = fragment<DBImportFragment>().requireDialog().window!!.decorView
        val importView = root.findViewOf(DBImportView::class.java)!!
        type(importView.binding.importCode, code)
        // The dialog's first button is Import.
        tap(root.findViewById<ViewGroup>(R.id.buttons)!!.getChildAt(0))
        return importView
    }

    /**
     * Depth-first search that checks this view before its children and returns the first match; a
     * non-group view that does not match gives null.
     */
    private fun <T : View> View.findViewOf(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findViewOf(type) } }
}
