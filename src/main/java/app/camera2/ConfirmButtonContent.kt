/*
 * Renders a padded send button that first hides whatever showState controls and then asks the
 * ScanViewModel to retry its upload.
 */
package app.camera2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.camera.ScanViewModel

internal class ConfirmButtonContent(private val viewModel: ScanViewModel, private val showState: MutableState<Boolean>) {
    private fun onConfirmGame(showState: MutableState<Boolean>, viewModel: ScanViewModel) {
        // The dialog is closed before the retry begins.
        showState.value = false
        viewModel.retryUpload()
    }

    @Composable
    fun Content() {
        // The click lambda is rebuilt only when viewModel changes.
        val onClick = remember(viewModel) { { onConfirmGame(showState, viewModel) } }
        Button(
            onClick = onClick,
            modifier = Modifier.padding(16.dp, 16.dp),
            content = CameraScreenSingletons.sendButtonContent
        )
    }
}
