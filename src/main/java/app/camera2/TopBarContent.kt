/*
 * Adds the camera screen's top-bar actions to a row. showCameraScreenActions receives a callback
 * that sets showState to true.
 */
package app.camera2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.camera.CaptureState
import app.camera.ScanViewModel

internal class TopBarContent(
    private val viewModel: ScanViewModel,
    private val captureState: CaptureState,
    private val actionsState: MutableState<Boolean>,
    private val showState: MutableState<Boolean>
) {
    private fun markShown(showState: MutableState<Boolean>) {
        showState.value = true
    }

    @Composable
    fun RowScope.Content() {
        // Unkeyed remember keeps the first lambda, which sets showState on the instance that built
        // it.
        val onShow = remember { { markShown(showState) } }
        showCameraScreenActions(viewModel, captureState, actionsState, onShow)
    }
}
