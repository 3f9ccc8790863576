package app.compose.tiles

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tiles2.LetterCount
import net.weltanex.scrabbleassistant.R

/**
 * One letter of a word as a tile: the letter with its score (LetterCount.points) in the corner,
 * [spacing] dp inside its box, in red when [useRed]. A null count draws an empty tile.
 */
@Composable
fun LetterTile(count: LetterCount?, spacing: Float, useRed: Boolean) {
    Box(modifier = Modifier.fillMaxSize().padding(spacing.dp)) {
        Tile(tile = count, tileSize = 32.dp)
        if (count != null) {
            Text(
                text = count.points.toString(),
                modifier = Modifier.align(Alignment.BottomEnd).padding(2.dp),
                color = if (useRed) Color.Red else colorResource(R.color.tile_text_color),
                fontSize = 8.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
