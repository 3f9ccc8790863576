package app.camera2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import app.camera.CameraController
import app.camera.CaptureState
import app.camera.ScanViewModel
import app.game.DictionaryImporter
import app.jallalor.MoveValidity
import app.tiles2.RoundType
import net.weltanex.scrabbleassistant.R
import timber.log.Timber

/**
 * Reads the board on [bitmap] (turned by [rotation] degrees) through the view model. A failure of
 * the recognition (no model for the language, no runtime to run it) goes to [onFailure] and the
 * camera is made ready for another shot.
 */
fun recognise(scanViewModel: ScanViewModel, bitmap: Bitmap, rotation: Float, onFailure: (Exception) -> Unit) {
    try {
        scanViewModel.processPicture(bitmap, rotation)
    } catch (e: Exception) {
        Timber.e(e, "Recognition failed")
        scanViewModel.resetState()
        onFailure(e)
    }
}

/**
 * The camera screen: whose turn it is and the actions on top; below, as the view model's state
 * goes, the camera with its shutter button, the picture being read, or the recognised turn with
 * its buttons (try again, pass, validate). Failures and the picture report are dialogs.
 */
@Composable
fun showCameraScreen(
    cameraController: CameraController,
    scanViewModel: ScanViewModel,
    dictionaryManager: DictionaryImporter
) {
    val captureState = remember(scanViewModel) { mutableStateOf(scanViewModel.viewState.value ?: CaptureState.First) }
    DisposableEffect(scanViewModel) {
        val observer = Observer<CaptureState> { captureState.value = it }
        scanViewModel.viewState.observeForever(observer)
        onDispose { scanViewModel.viewState.removeObserver(observer) }
    }
    val reportShown = remember { mutableStateOf(false) }
    val wordsShown = remember { mutableStateOf(false) }
    val failure = remember { mutableStateOf<String?>(null) }
    val state = captureState.value

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.weight(1f)) {
                PlayerTurnContent(scanViewModel.player?.name).PlayerTurnText()
            }
            with(TopBarContent(scanViewModel, state, wordsShown, reportShown)) { Content() }
        }
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            when (state) {
                is CaptureState.First, is CaptureState.Paused -> Unit
                is CaptureState.Initializing -> LaunchedEffect(scanViewModel.game) {
                    // The board of the game's past rounds is placed before the first shot.
                    if (scanViewModel.game != null) scanViewModel.populateRounds()
                }
                is CaptureState.WaitingCapture, is CaptureState.CaptureInProgress -> FilledIconButton(
                    onClick = {
                        cameraController.takePicture({ bitmap, rotation ->
                            recognise(scanViewModel, bitmap, rotation) { failure.value = it.message ?: "" }
                        }, { failure.value = it.message ?: "" })
                    },
                    modifier = Modifier.size(72.dp),
                    content = CameraScreenSingletons.cameraIcon
                )
                is CaptureState.InProgress -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    state.getBitmap()?.let { Image(it.asImageBitmap(), null) }
                    CircularProgressIndicator()
                }
                is CaptureState.Success -> RecognisedTurn(scanViewModel, state)
            }
        }
    }

    if (reportShown.value) {
        AlertDialog(
            onDismissRequest = { reportShown.value = false },
            confirmButton = { ConfirmButtonContent(scanViewModel, reportShown).Content() },
            dismissButton = { DismissButtonContent(reportShown).Content() },
            text = CameraScreenSingletons.sendReportImageText
        )
    }
    failure.value?.let { message ->
        AlertDialog(
            onDismissRequest = { failure.value = null },
            confirmButton = {
                Button(onClick = { failure.value = null }, content = CameraScreenSingletons.retryButtonContent)
            },
            text = { Text(stringResource(R.string.camera_recognition_failed) + "\n" + message) }
        )
    }
}

@Composable
private fun RecognisedTurn(scanViewModel: ScanViewModel, state: CaptureState.Success) {
    val layout = state.tileLayout
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            state.getBitmap().asImageBitmap(),
            null,
            modifier = Modifier.weight(1f)
        )
        Text(layout.getWordStrings().joinToString(", "))
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            Button(onClick = { scanViewModel.resetState() }, content = CameraScreenSingletons.tryAgainButtonContent)
            Button(onClick = { scanViewModel.passRound(0) }, content = CameraScreenSingletons.passTurnButtonContent)
            // A turn that breaks a rule can still be entered, on purpose.
            Button(
                onClick = { scanViewModel.addRound(RoundType.NORMAL_ROUND, layout.roundInputTurn) },
                content = if (layout.validity == MoveValidity.VALID) CameraScreenSingletons.validateButtonContent
                else CameraScreenSingletons.forceInputButtonContent
            )
        }
    }
}

/**
 * The top bar's actions: once a turn is recognised, reporting a wrong recognition (which asks
 * before the picture is sent).
 */
@Composable
fun RowScope.showCameraScreenActions(
    viewModel: ScanViewModel,
    captureState: CaptureState,
    actionsState: MutableState<Boolean>,
    onShow: () -> Unit
) {
    if (captureState is CaptureState.Success) {
        IconButton(onClick = onShow, content = CameraScreenSingletons.reportErrorIcon)
    }
}
