package net.weltanex.belotescore.ui.activity.scoreboard

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.graphics.Bitmap
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import app.board.PlacementTracker
import app.board2.PlacedWord
import app.camera.CaptureState
import app.camera.ScanViewModel
import app.game.ScrabbleModelRegistry
import app.layout.TileSolver
import oblanex.AssetPackObserver
import geometry.Bounds
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Round
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.tiles2.InputMethod
import app.tiles2.RoundType
import app.util2.getDefaultInputMode
import com.google.android.play.core.assetpacks.AssetPackManager
import java.nio.file.Files
import java.time.Duration
import java.nio.file.Path
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.belotescore.ui.custom.PlayerNameInputView
import net.weltanex.belotescore.ui.fragment.aimodeldownload.AIModelDownloadFragment
import net.weltanex.belotescore.ui.fragment.newround.ANewRoundFragment
import net.weltanex.belotescore.uicompose.activity.camera.CameraFragment
import net.weltanex.scrabbleassistant.R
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
 * J9 from the start: a game made on the home screen, its scoreboard's new-turn button switched to
 * camera input in the input-mode dialog, then who starts: with no recognition pack here the download
 * screen reports the failure, and manual input takes over. J8: with the pack there, the long click
 * opens the camera screen, and letter boxes become a scored turn through it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class ScoreBoardCameraTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Runs the main looper until the condition holds (use cases answer from a background thread). */
    private fun idle(condition: () -> Boolean = { true }) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun nodes(view: View): List<SemanticsNode> {
        fun roots(v: View): List<RootForTest> = when (v) {
            is RootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        return roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun composeTexts(view: View) = nodes(view).flatMap { it.texts() }

    /** The home screen's new-game form with two names; the scoreboard it opens, loaded. */
    private fun openNewGame(packs: Path): ScoreBoardActivity {
        System.setProperty(AssetPackManager.DIR_PROPERTY, packs.toString())
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("net.weltanex.scrabbleassistant.androidx-startup")
        val home = Robolectric.buildActivity(GameManagementActivity::class.java).setup().get()
        idle()
        listOf(R.id.player_1_input to "Ann", R.id.player_2_input to "Bob").forEach { (id, name) ->
            home.findViewById<PlayerNameInputView>(id)!!.findViewById<TextView>(R.id.player)!!.setText(name)
        }
        idle()
        home.findViewById<View>(R.id.confirm)!!.performClick()
        idle { shadowOf(home).peekNextStartedActivityForResult() != null }
        val intent: Intent = shadowOf(home).nextStartedActivityForResult.intent
        val board = Robolectric.buildActivity(ScoreBoardActivity::class.java, intent).setup().get()
        activityUnderTest = board
        idle { board.presenter.round != null && board.findViewById<View>(R.id.new_round)!!.hasOnClickListeners() }
        return board
    }

    /**
     * No one has played yet: the app asks who starts; the first small button (its listener is on the
     * button and the name inside, SmallFABWithTextView.setOnClickListener). Returns that player's name.
     */
    private fun firstPlayerStarts(board: ScoreBoardActivity): String {
        val fab = board.findViewById<View>(R.id.new_round_player_1)!!
        val name = fab.findViewById<TextView>(R.id.player_name)!!.text.toString()
        assertTrue(name, name in listOf("Ann", "Bob"))
        fab.findViewById<View>(R.id.button)!!.performClick()
        idle { board.supportFragmentManager.findFragmentByTag("ai_model_download") != null }
        return name
    }

    /** J9: camera chosen in the input-mode dialog; no pack folder here: the download fails, manual input is the way back. */
    @Test
    fun cameraChosenInTheInputDialogWithoutModelReportsTheFailedDownload() {
        val board = openNewGame(Files.createTempDirectory("no-packs"))
        board.findViewById<View>(R.id.new_round)!!.performClick()
        idle()
        val modeDialog = ShadowDialog.getLatestDialog().window!!.decorView
        modeDialog.findViewById<View>(R.id.camera_container)!!.performClick()
        findText(modeDialog, board.getString(R.string.validate))!!.performClick()
        idle()
        firstPlayerStarts(board)

        val download = board.supportFragmentManager.findFragmentByTag("ai_model_download") as AIModelDownloadFragment
        idle { board.getString(R.string.download_failure) in texts(download.requireDialog().window!!.decorView) }
        val modelDialog = texts(download.requireDialog().window!!.decorView)
        assertTrue(modelDialog.toString(), board.getString(R.string.download_failure) in modelDialog)
        val failure = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(failure).toString(), board.getString(R.string.failure_to_download_letter_recognition_model) in texts(failure))

        findText(failure, board.getString(R.string.use_manual_input))!!.performClick()
        idle { board.supportFragmentManager.fragments.any { it is ANewRoundFragment<*> } }
        assertFalse(download.isAdded)
        assertTrue(board.supportFragmentManager.fragments.toString(),
            board.supportFragmentManager.fragments.any { it is ANewRoundFragment<*> })
        assertEquals(InputMethod.MANUAL, PreferenceManager.getDefaultSharedPreferences(app).getDefaultInputMode(app.resources))
    }

    private var activityUnderTest: ScoreBoardActivity? = null

    /** Lets frames pass (Compose draws on the choreographer's frames) until the condition holds. */
    private fun frames(condition: () -> Boolean) {
        repeat(500) {
            net.weltanex.belotescore.layout(activityUnderTest!!.window.decorView)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /**
     * J8: the long click switches to camera input; with the pack there, the camera screen opens on the
     * player's turn. Letter boxes (as a detector gives them; no recognition runtime here) go through the
     * solver to the screen's view model, which saves the recognised turn as the screen's Validate does.
     */
    @Test
    fun longClickWithTheModelOpensTheCameraScreen() {
        val packs = Files.createTempDirectory("packs")
        Files.createDirectories(packs.resolve("scrabble_ai_en/assets/sync"))
        val board = openNewGame(packs)
        // The pack's model file, where the app looks for it (its content is for the recognition runtime, not here).
        val registry = ScrabbleModelRegistry(app)
        registry.getModelDirectory("EN", AssetPackObserver(app, registry.languages))!!.apply { parentFile!!.mkdirs(); createNewFile() }
        board.findViewById<View>(R.id.new_round)!!.performLongClick()
        idle()
        val player = firstPlayerStarts(board)
        // The pack is there: the download screen confirms it and gives way to the camera.
        idle { board.supportFragmentManager.fragments.any { it is CameraFragment } }
        val camera = board.supportFragmentManager.fragments.filterIsInstance<CameraFragment>().single()
        frames { camera.view != null && composeTexts(camera.requireView()).isNotEmpty() }
        val screen = composeTexts(camera.requireView())
        assertTrue(screen.toString(), board.getString(R.string.player_turn, player) in screen)

        val scan = ViewModelProvider(camera)[ScanViewModel::class.java]
        fun box(letter: Char, left: Double, top: Double) = PlacedWord(letter - 'A', 0.9f, Bounds(left, top, 44.0, 44.0), lang = "EN")
        val solver = TileSolver(listOf(box('T', 196.0, 299.0), box('C', 100.0, 300.0), box('A', 148.0, 302.0)), "EN", null)
        val centre = solver.findCenter()!!.apply { wordPoints = 7; bonusPoints = 7 }
        solver.placeItem(centre)
        solver.findCandidates(centre).forEach { solver.placeItem(it, centre) }
        val tracker = PlacementTracker(800).apply { tilesFinder = solver; solver.placed.forEach { placeTensorItem(it) } }
        scan.showStep(CaptureState.Success(scan.game as Game, tracker, Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)))
        // The recognised turn, as the screen's Validate enters it.
        val recognised = (scan.viewState.value as CaptureState.Success).tileLayout
        assertEquals(listOf("CAT"), recognised.getWordStrings().toList())
        scan.addRound(RoundType.NORMAL_ROUND, recognised.roundInputTurn)
        frames { scan.viewState.value is CaptureState.Paused }
        val saved = (scan.viewState.value as CaptureState.Paused).newRoundInfo.first as Round
        // C 3 + A 1 + T 1, doubled by the centre square.
        assertEquals(10, saved.score)
    }
}
