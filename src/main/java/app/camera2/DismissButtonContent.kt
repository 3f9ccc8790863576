/*
 * Renders a padded cancel button whose only effect is to set showState to false, hiding whatever
 * the caller shows while it is true.
 */
package app.camera2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DismissButtonContent(private val showState: MutableState<Boolean>) {
    private fun onDismiss(showState: MutableState<Boolean>) {
        showState.value = false
    }

    @Composable
    fun Content() {
        // With no keys, remember keeps the lambda from the first composition for as long as this
        // call site stays composed.
        val onClick = remember { { onDismiss(showState) } }
        Button(
            onClick = onClick,
            modifier = Modifier.padding(16.dp, 16.dp),
            content = CameraScreenSingletons.cancelButtonContent
        )
    }
}
