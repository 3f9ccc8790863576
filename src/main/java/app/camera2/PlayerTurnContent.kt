/*
 * Shows whose turn it is as text in a full-size box, formatting the player_turn string resource
 * with the player's name.
 */
package app.camera2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import net.weltanex.scrabbleassistant.R

internal class PlayerTurnContent(private val playerName: String?) {
    @Composable
    fun PlayerTurnText() {
        // Content is placed at the start edge and centred vertically. textAlign only arranges
        // lines within the Text's own width.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
            // With no player name, the Text is still composed, but with an empty string rather
            // than being left out.
            val text = if (playerName != null) stringResource(R.string.player_turn, playerName) else ""
            Text(text = text, textAlign = TextAlign.Center)
        }
    }
}
