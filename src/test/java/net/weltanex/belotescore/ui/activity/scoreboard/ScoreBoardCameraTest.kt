package net.weltanex.belotescore.ui.activity.scoreboard

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.graphics.Bitmap
import androidx.compose.ui.ExperimentalComposeUiApi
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
import net.weltanex.belotescore.idle
import net.weltanex.belotescore.layout
import net.weltanex.belotescore.longTap
import net.weltanex.belotescore.newGame
import net.weltanex.belotescore.press
import net.weltanex.belotescore.seen
import net.weltanex.belotescore.startHome
import net.weltanex.belotescore.tap
import net.weltanex.belotescore.texts
import net.weltanex.belotescore.data.models.Round
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.tiles2.InputMethod
import app.util2.getDefaultInputMode
import com.google.android.play.core.assetpacks.AssetPackManager
import java.nio.file.Files
import java.time.Duration
import java.nio.file.Path
import net.weltanex.belotescore.ui.fragment.aimodeldownload.AIModelDownloadFragment
import net.weltanex.belotescore.ui.fragment.newround.ANewRoundFragment
import net.weltanex.belotescore.uicompose.activity.camera.CameraFragment
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * From the start: a game made on the home screen, its scoreboard's new-turn button switched to
 * camera input in the input-mode dialog, then who starts: with no recognition pack here the download
 * screen reports the failure, and manual input takes over. With the pack there, the long click
 * opens the camera screen; its shutter reports the camera's failure, and letter boxes become a
 * scored turn through the screen's tiles and its Validate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class ScoreBoardCameraTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun roots(v: View): List<RootForTest> = when (v) {
        is RootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View) = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun composeTexts(view: View) = nodes(view).flatMap { it.texts() }

    /** The Compose control that shows this text and can be clicked, if the screen has it. */
    private fun control(view: View, text: String) =
        nodes(view).firstOrNull { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** A user's tap on a Compose control: it has a size and lies on the phone's screen. */
    private fun click(node: SemanticsNode) {
        val bounds = node.boundsInWindow
        assertTrue("${node.texts()} at $bounds", bounds.width > 0 && bounds.height > 0 &&
            bounds.left >= 0 && bounds.top >= 0 && bounds.right <= 822 && bounds.bottom <= 1640)
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** The home screen's new-game form with two names; the scoreboard it opens, loaded. */
    private fun openNewGame(packs: Path): ScoreBoardActivity {
        System.setProperty(AssetPackManager.DIR_PROPERTY, packs.toString())
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val board = startHome().newGame("Ann", "Bob")
        activityUnderTest = board
        idle { board.findViewById<View>(R.id.new_round)!!.hasOnClickListeners() }
        return board
    }

    /** No one has played yet: the app asks who starts; the first player's button. Returns that player's name. */
    private fun firstPlayerStarts(board: ScoreBoardActivity): String {
        val name = board.findViewById<View>(R.id.new_round_player_1)!!.findViewById<TextView>(R.id.player_name)!!
        assertTrue(name.text.toString(), name.text.toString() in listOf("Ann", "Bob"))
        tap(name)
        idle { board.supportFragmentManager.findFragmentByTag("ai_model_download") != null }
        return name.text.toString()
    }

    /** Camera chosen in the input-mode dialog; no pack folder here: the download fails, manual input is the way back. */
    @Test
    fun cameraChosenInTheInputDialogWithoutModelReportsTheFailedDownload() {
        val board = openNewGame(Files.createTempDirectory("no-packs"))
        tap(board.findViewById<View>(R.id.new_round)!!)
        val modeDialog = ShadowDialog.getLatestDialog()
        tap(modeDialog.window!!.decorView.findViewById<View>(R.id.camera_container)!!)
        press(modeDialog, board.getString(R.string.validate))
        firstPlayerStarts(board)

        val download = board.supportFragmentManager.findFragmentByTag("ai_model_download") as AIModelDownloadFragment
        idle { board.getString(R.string.download_failure) in texts(download.requireDialog().window!!.decorView) }
        val modelDialog = texts(download.requireDialog().window!!.decorView)
        assertTrue(modelDialog.toString(), board.getString(R.string.download_failure) in modelDialog)
        val failure = ShadowDialog.getLatestDialog()
        assertTrue(texts(failure.window!!.decorView).toString(),
            board.getString(R.string.failure_to_download_letter_recognition_model) in texts(failure.window!!.decorView))

        press(failure, board.getString(R.string.use_manual_input))
        idle { board.supportFragmentManager.fragments.any { it is ANewRoundFragment<*> } }
        assertFalse(download.isAdded)
        assertTrue(board.supportFragmentManager.fragments.toString(),
            board.supportFragmentManager.fragments.any { it is ANewRoundFragment<*> })
        assertEquals(InputMethod.MANUAL, PreferenceManager.getDefaultSharedPreferences(app).getDefaultInputMode(app.resources))
    }

    private var activityUnderTest: ScoreBoardActivity? = null

    /**
     * Lets frames pass (Compose draws on the choreographer's frames) until the condition holds; the
     * screen is measured as its drawing would (a lazy list composes its rows then).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun frames(condition: () -> Boolean) {
        repeat(500) {
            layout(activityUnderTest!!.window.decorView)
            roots(activityUnderTest!!.window.decorView).forEach { it.measureAndLayoutForTest() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /**
     * The long click switches to camera input; with the pack there, the camera screen opens on the
     * player's turn, its camera started: the shutter reports the camera's own failure (no device here).
     * Letter boxes (as a detector gives them; no recognition runtime here) go through the solver to the
     * screen, which shows the new word's tiles; its Validate saves the turn.
     */
    @Test
    fun longClickWithTheModelOpensTheCameraScreen() {
        val packs = Files.createTempDirectory("packs")
        Files.createDirectories(packs.resolve("scrabble_ai_en/assets/sync"))
        val board = openNewGame(packs)
        // The pack's model file, where the app looks for it (its content is for the recognition runtime, not here).
        val registry = ScrabbleModelRegistry(app)
        registry.getModelDirectory("EN", AssetPackObserver(app, registry.languages))!!.apply { parentFile!!.mkdirs(); createNewFile() }
        longTap(board.findViewById<View>(R.id.new_round)!!)
        idle()
        val player = firstPlayerStarts(board)
        // The pack is there: the download screen confirms it and gives way to the camera.
        idle { board.supportFragmentManager.fragments.any { it is CameraFragment } }
        val camera = board.supportFragmentManager.fragments.filterIsInstance<CameraFragment>().single()
        val shutter = board.getString(R.string.take_picture)
        frames { camera.view != null && control(camera.requireView(), shutter) != null }
        assertTrue(composeTexts(camera.requireView()).toString(),
            board.getString(R.string.player_turn, player) in composeTexts(camera.requireView()))

        click(control(camera.requireView(), shutter)!!)
        fun failure() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeTexts(it) }.orEmpty()
        frames { failure().any { "No camera device" in it } }
        assertTrue(failure().toString(), failure().any { "No camera device" in it })
        click(control(ShadowDialog.getLatestDialog().window!!.decorView, board.getString(R.string.try_again))!!)

        val scan = ViewModelProvider(camera)[ScanViewModel::class.java]
        fun box(letter: Char, left: Double, top: Double) = PlacedWord(letter - 'A', 0.9f, Bounds(left, top, 44.0, 44.0), lang = "EN")
        val solver = TileSolver(listOf(box('T', 196.0, 299.0), box('C', 100.0, 300.0), box('A', 148.0, 302.0)), "EN", null)
        val centre = solver.findCenter()!!.apply { wordPoints = 7; bonusPoints = 7 }
        solver.placeItem(centre)
        solver.findCandidates(centre).forEach { solver.placeItem(it, centre) }
        val tracker = PlacementTracker(800).apply { tilesFinder = solver; solver.placed.forEach { placeTensorItem(it) } }
        scan.showStep(CaptureState.Success(scan.game as Game, tracker, Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)))
        // The new word's tiles, then the recognised turn entered through the screen's Validate.
        val validate = board.getString(R.string.validate)
        frames { control(camera.requireView(), validate) != null && "T" in composeTexts(camera.requireView()) }
        assertTrue(composeTexts(camera.requireView()).toString(), composeTexts(camera.requireView()).containsAll(listOf("C", "A", "T")))
        click(control(camera.requireView(), validate)!!)
        frames { scan.viewState.value is CaptureState.Paused }
        val saved = (scan.viewState.value as CaptureState.Paused).newRoundInfo.first as Round
        // C 3 + A 1 + T 1, doubled by the centre square.
        assertEquals(10, saved.score)
    }
}
