package app.camera2

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.camera.CameraController
import app.camera.CaptureState
import app.camera.ScanViewModel
import app.camera.ScrabbleCameraTheme
import app.game.ContextSetup
import app.game.DictionaryImporter
import app.game.GameAnalyticsLogger
import app.hilt.CameraModule
import app.util2.getCameraRecognitionSuccessCount
import dictionaries.DictionaryStore
import net.weltanex.belotescore.data.models.Game
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The camera screen opens on a game and gets ready to shoot; a picture it cannot read is reported. */
@RunWith(RobolectricTestRunner::class)
class CameraScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    // The view model with the collaborators the app's camera module gives it (no model pack here).
    private fun scanViewModel() = ScanViewModel().apply {
        app = this@CameraScreenTest.app
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this@CameraScreenTest.app)
        tracer = CameraModule.tracer(this@CameraScreenTest.app)
        imageProcessor = CameraModule.client(this@CameraScreenTest.app, CameraModule.scrabbleModelRegistry(this@CameraScreenTest.app), tracer)
        trackingManager = GameAnalyticsLogger(this@CameraScreenTest.app)
        remoteTracingManager = ContextSetup(this@CameraScreenTest.app)
        dictionaryManager = DictionaryImporter(this@CameraScreenTest.app, DictionaryStore())
    }

    @Test
    fun screenOpensReadyToShootAndAnUnreadablePictureIsReported() {
        val viewModel = scanViewModel()
        viewModel.startGame(Game().apply { lang = "EN"; boardSquares = MutableList(225) { "_" } }, null, null)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ScrabbleCameraTheme {
                showCameraScreen(CameraController(), viewModel, viewModel.dictionaryManager) {}
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Composing the screen placed the game's board and left the camera waiting for a shot.
        assertTrue(viewModel.viewState.value is CaptureState.WaitingCapture)

        // No recognition model is loaded here: the failure is reported and the camera is ready again.
        var failure: Exception? = null
        recognise(viewModel, Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888), 90f) { failure = it }
        assertNotNull(failure)
        assertTrue(viewModel.viewState.value is CaptureState.CaptureInProgress)
        assertEquals(0, viewModel.sharedPreferences.getCameraRecognitionSuccessCount(app.resources))
    }
}
