package app.camera2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import app.compose.tiles.TilesOverlay
import app.game.DictionaryImporter
import app.jallalor.MoveValidity
import app.tiles2.LetterFrequencyTables.tileMapFor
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
 * The camera screen: whose turn it is, the actions and the close button ([onClose]) on top; below,
 * as the view model's state goes, the camera with its shutter button, the picture being read, or
 * the recognised turn: the picture with its tiles (TilesOverlay), the new words and the buttons
 * (try again, pass, validate). Failures and the picture report are dialogs. The camera runs while
 * the screen is shown.
 */
@Composable
fun showCameraScreen(
    cameraController: CameraController,
    scanViewModel: ScanViewModel,
    dictionaryManager: DictionaryImporter,
    onClose: () -> Unit
) {
    DisposableEffect(cameraController) {
        cameraController.start()
        onDispose { cameraController.stop() }
    }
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
            CloseButtonContent(onClose).Content()
        }
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            when (state) {
                is CaptureState.First, is CaptureState.Paused -> Unit
                is CaptureState.Initializing -> LaunchedEffect(scanViewModel.game) {
                    // The board of the game's past rounds is placed before the first shot.
                    if (scanViewModel.game != null) scanViewModel.populateRounds()
                }
                is CaptureState.WaitingCapture, is CaptureState.CaptureInProgress -> Button(
                    onClick = {
                        cameraController.takePicture({ bitmap, rotation ->
                            recognise(scanViewModel, bitmap, rotation) { failure.value = it.message ?: "" }
                        }, { failure.value = it.message ?: "" })
                    },
                    modifier = Modifier.height(72.dp)
                ) {
                    CameraScreenSingletons.cameraIcon()
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.take_picture))
                }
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
    val language = state.game.eScrabbleLanguage
    val counts = remember(language) { tileMapFor(language) }
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            Image(state.getBitmap().asImageBitmap(), null, modifier = Modifier.fillMaxSize())
            // A letter changed on the picture makes a new snapshot, so the turn is read again.
            TilesOverlay(language, state.positionedTilesState) { scanViewModel.showStep(state) }
        }
        LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 160.dp)) {
            items(layout.roundInputTurn.words) { word ->
                with(NewWordsListContent(word, 36.dp, counts, 2f)) { WordItemContent() }
            }
        }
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
        TextButton(onClick = onShow) {
            CameraScreenSingletons.reportErrorIcon()
            Text(stringResource(R.string.report_recognition_error))
        }
    }
}
