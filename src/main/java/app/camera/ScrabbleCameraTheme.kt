package app.camera

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import net.weltanex.scrabbleassistant.R

/**
 * The camera screen's theme: the app's surface colours, which the letter dialogs draw on, so that their
 * text is the app's dark text on its light surface.
 */
@Composable
fun ScrabbleCameraTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            surface = colorResource(R.color.colorSurface),
            onSurface = colorResource(R.color.colorOnSurface)
        ),
        content = content
    )
}
