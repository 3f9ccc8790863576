/*
 * Hosts a Compose camera screen in a fragment whose activity is expected to be a
 * ScoreBoardActivity. On attach, the scan view model is started with the game, player and start
 * time from the arguments; startGame can later restart it with real values and start the camera.
 * If camera access is denied, a warning dialog switches input back to manual. Hiding the camera
 * goes through setCameraVisible, which passes setManualMode as a callback and asks the activity's
 * presenter to fetch the game again. All activity calls are skipped when the host is another
 * activity.
 */
package net.weltanex.belotescore.uicompose.activity.camera

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.camera.ScanViewModel
import app.camera.ScrabbleCameraTheme
import app.camera2.showCameraScreen
import app.game.DictionaryImporter
import app.game2.Game2
import app.game2.GamePlayer2
import app.tiles2.InputMethod
import javax.inject.Inject
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R

class CameraFragment : Hilt_CameraFragment() {

    @Inject
    lateinit var dictionaryManager: DictionaryImporter

    private val viewModel: ScanViewModel by viewModels()

    /**
     * Only saves manual input mode, leaving camera visibility untouched; it is handed to
     * showTrialDialogIfNeeded as a callback.
     */
    private fun setManualMode() {
        getScoreBoardActivity()?.saveInputMode(InputMethod.MANUAL)
    }

    /**
     * Hides the camera first, then saves manual mode, so the input mode is saved twice if
     * setManualMode's callback also fires.
     */
    private fun resetToManualMode() {
        setCameraVisible(false)
        getScoreBoardActivity()?.saveInputMode(InputMethod.MANUAL)
    }

    /**
     * Returns null for any other host activity, and the callers then do nothing.
     */
    private fun getScoreBoardActivity(): ScoreBoardActivity? {
        return activity as? ScoreBoardActivity
    }

    override fun onCameraDenied() {
        val builder = PictureDialogBuilder(requireContext())
        builder.enableBadge()
        builder.setIcon(R.drawable.ic_camera_24px,
            R.string.warning,
            R.string.warning_camera_access_needed)
        builder.addButton(android.R.string.ok, {
            resetToManualMode()
        })
        builder.build().show()
    }

    override fun createCameraView(): View {
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            ScrabbleCameraTheme {
                Surface(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                    // The close button goes through setCameraVisible(false), the same path the
                    // denial dialog uses.
                    showCameraScreen(
                        cameraController,
                        scanViewModel = viewModel,
                        dictionaryManager = dictionaryManager,
                        onClose = { setCameraVisible(false) }
                    )
                }
            }
        }
        return composeView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // From API 33 the typed getSerializable is used, and the older untyped call is used
        // otherwise; the as? cast yields null for a missing or mistyped value.
        val game = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable("GAME", Game2::class.java)
            else it.getSerializable("GAME")
        } as? Game2

        val gamePlayer = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable(
                "GAME_PLAYER", GamePlayer2::class.java
            )
            else it.getSerializable("GAME_PLAYER")
        } as? GamePlayer2

        val startTime = arguments?.let {
            // The boxed Long class is required because the bundle holds a java.lang.Long and the
            // primitive long class would never match.
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable("start_time", Long::class.javaObjectType)
            else it.getSerializable("start_time")
        } as? Long

        // With arguments from newInstance the bundle is empty, so all three values are null here.
        viewModel.startGame(game = game, gamePlayer = gamePlayer, time = startTime)
    }

    fun setCameraVisible(isVisible: Boolean) {
        showTrialDialogIfNeeded(isVisible, ::setManualMode)
        getScoreBoardActivity()?.presenter?.fetchGame(true, false, false)
    }

    fun startGame(
        game2: Game2?, gamePlayer2: GamePlayer2?, time: Long?
    ) {
        viewModel.startGame(game2, gamePlayer2, time)
        // The view model is updated before the camera starts, so scanning begins with the new game
        // and player.
        startCamera()
    }

    companion object {
        fun newInstance(): CameraFragment {
            return CameraFragment().apply {
                // The bundle is empty, so callers supply game data through startGame or by adding
                // arguments before attach.
                arguments = Bundle()
            }
        }
    }
}
