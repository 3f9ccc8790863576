package app.camera2

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class CloseButtonContent(private val navigation: () -> Unit) {
    private fun onCloseClick(navigation: () -> Unit) {
        // The camera fragment closes itself, which shows the scoreboard beneath it again.
        navigation()
    }

    @Composable
    fun Content() {
        // Keyed on navigation so the click never acts on a stale host.
        val onClick = remember(navigation) { { onCloseClick(navigation) } }
        // The icon is placeholder art, so the button also says what it does.
        TextButton(onClick = onClick) {
            CameraScreenSingletons.closeIcon()
            CameraScreenSingletons.closeButtonContent(this)
        }
    }
}
