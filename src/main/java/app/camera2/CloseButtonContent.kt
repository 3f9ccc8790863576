package app.camera2

import android.content.Context
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import j1.ComponentHost

internal class CloseButtonContent(private val context: Context, private val navigation: ComponentHost) {
    private fun onCloseClick(context: Context, navigation: ComponentHost) {
        // The scoreboard is opened before the host is closed; reversing the two means closing
        // happens first.
        openScoreBoardDefault(context, false)
        navigation.close()
    }

    @Composable
    fun Content() {
        // Keyed on context and navigation so the click never acts on a stale context or host.
        val onClick = remember(context, navigation) { { onCloseClick(context, navigation) } }
        IconButton(onClick = onClick, content = CameraScreenSingletons.closeIcon)
    }
}
