// Waits outside src/test/java (not compiled): it does not pass yet. Opening the game and pressing new_round with
// camera input saved works (presenter.isFinished = camera supported, both players order 0/1, no rounds, no timer), but
// the who-starts small FAB new_round_player_1 has no click listener afterwards (updateGame sets it), so no round
// screen, no AIModelDownloadFragment and no CameraFragment is reached. Find why, then move this back to src/test/java.
package net.weltanex.belotescore.ui.activity.scoreboard

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.tiles2.Language
import app.util2.getDefaultInputMode
import net.weltanex.belotescore.ui.fragment.aimodeldownload.AIModelDownloadFragment
import net.weltanex.belotescore.ui.fragment.newround.ANewRoundFragment
import net.weltanex.belotescore.uicompose.activity.camera.CameraFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.PlayerStatsDao
import app.tiles2.InputMethod
import app.util2.setDefaultInputMode
import app.util2.setDefaultInputModeChoosable
import com.google.android.play.core.assetpacks.AssetPackManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.nio.file.Files
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.scrabbleassistant.R
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The camera input from the scoreboard, as the home screen opens a game and the new-turn button is
 * pressed with camera input saved as the default: J9 the model download dialog, J8 the camera screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class ScoreBoardCameraTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openGame(): ScoreBoardActivity {
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("net.weltanex.scrabbleassistant.androidx-startup")
        PreferenceManager.getDefaultSharedPreferences(app).apply {
            setDefaultInputMode(app.resources, InputMethod.CAMERA)
            setDefaultInputModeChoosable(app.resources, false)
        }
        val helper = GameDatabaseHelper(app)
        val gameDao = GameDao().also { it.databaseHelper = helper }
        val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }
        val game = gameDao.create(Game().apply { lang = "EN"; playerCount = 2; boardSquares = MutableList(225) { "_" } })
        listOf("Ann", "Bob").forEachIndexed { i, name ->
            gameDao.insertGamePlayer(GamePlayer().apply {
                this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i
            })
        }
        val intent = Intent(app, ScoreBoardActivity::class.java).putExtra("GAME_ID", game.gameId)
        val activity = Robolectric.buildActivity(ScoreBoardActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Texts and click actions of the Compose screens under [view] (dialogs have their own roots). */
    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View) = composeRoots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun composeTexts(view: View) =
        nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun openGame(packs: java.nio.file.Path): ScoreBoardActivity {
        System.setProperty(AssetPackManager.DIR_PROPERTY, packs.toString())
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("net.weltanex.scrabbleassistant.androidx-startup")
        PreferenceManager.getDefaultSharedPreferences(app).apply {
            setDefaultInputMode(app.resources, InputMethod.CAMERA)
            setDefaultInputModeChoosable(app.resources, false)
        }
        val helper = GameDatabaseHelper(app)
        val gameDao = GameDao().also { it.databaseHelper = helper }
        val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }
        val game = gameDao.create(Game().apply { lang = Language.EN.key; playerCount = 2; boardSquares = MutableList(225) { "_" } })
        listOf("Ann", "Bob").forEachIndexed { i, name ->
            gameDao.insertGamePlayer(GamePlayer().apply {
                this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i
            })
        }
        helper.close()
        // As the home screen opens a game (AbstractGameManagementActivity.openScoreBoard).
        val intent = Intent(app, ScoreBoardActivity::class.java).putExtra("GAME_ID", game.gameId)
        val activity = Robolectric.buildActivity(ScoreBoardActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog()?.dismiss()
        // The new-turn button, with camera input saved as the default.
        activity.findViewById<View>(R.id.new_round)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No one has played yet: the app asks who starts; the first player's button.
        activity.findViewById<View>(R.id.new_round_player_1)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** J9: no pack folder here: the download fails, and "Use manual input" falls back to the keyboard. */
    @Test
    fun cameraInputWithoutModelFailsToDownloadAndFallsBackToManualInput() {
        val activity = openGame(Files.createTempDirectory("no-packs"))
        val download = activity.supportFragmentManager.findFragmentByTag("ai_model_download") as AIModelDownloadFragment?
            ?: error("no download dialog: " + activity.supportFragmentManager.fragments + " round=" + activity.presenter.round +
                " listener=" + activity.findViewById<View>(R.id.new_round)!!.hasOnClickListeners() +
                " fab1=" + activity.findViewById<View>(R.id.new_round_player_1)!!.hasOnClickListeners() +
                " finished=" + activity.presenter.isFinished + " players=" + activity.presenter.round?.gamePlayerList?.map { "${it.order}/${it.roundList?.size}/${it.turnPenaltyCount}" } +
                " timer=" + activity.presenter.round?.timerType + " dialog=" + ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).map { t -> t.text } })
        val modelDialog = texts(download.requireDialog().window!!.decorView).map { it.text.toString() }
        assertTrue(modelDialog.toString(), activity.getString(R.string.download_failure) in modelDialog)
        val failure = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(failure.any { it.text.toString() == activity.getString(R.string.failure_to_download_letter_recognition_model) })

        failure.first { it.text.toString() == activity.getString(R.string.use_manual_input) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(download.isAdded)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("new_round_manual_fragment") is ANewRoundFragment<*>)
        assertEquals(InputMethod.MANUAL, PreferenceManager.getDefaultSharedPreferences(app).getDefaultInputMode(app.resources))
    }

    /** J8: with the pack there, the camera screen opens on whose turn it is; a shot with no camera device is reported. */
    @Test
    fun cameraScreenOpensOnThePlayersTurnAndReportsAFailedShot() {
        val packs = Files.createTempDirectory("packs")
        Files.createDirectories(packs.resolve("scrabble_ai_en/assets/sync"))
        val activity = openGame(packs)
        val camera = activity.supportFragmentManager.findFragmentByTag("new_round_camera_fragment") as CameraFragment
        assertTrue(camera.isAdded)
        val screen = composeTexts(camera.requireView())
        assertTrue(screen.toString(), listOf("Ann", "Bob").any { activity.getString(R.string.player_turn, it) in screen })

        val shutter = nodes(camera.requireView()).first {
            it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") && SemanticsActions.OnClick in it.config
        }
        shutter.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        val reported = composeTexts(dialog.window!!.decorView)
        assertTrue(reported.toString(), reported.any { it.startsWith(activity.getString(R.string.camera_recognition_failed)) })
    }
}
