/*
 * Draws one lazy-list item as a centred row of square tiles for a word. Each tile's display letter
 * is looked up in counts to decide what LetterTile shows. Blank tiles are looked up under a shared
 * key rather than their own letter.
 */
package app.camera2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.text.TileTextUtils
import net.weltanex.scrabbleassistant.R
import app.tiles2.LetterCount
import app.compose.tiles.LetterTile
import app.jallalor.Tile

internal class NewWordsListContent(private val tiles: List<Tile>, private val tileSize: Dp, private val counts: Map<String, LetterCount>, private val spacing: Float) {
    @Composable
    fun LazyItemScope.WordItemContent() {
        // The row fills the width and centres its tiles, with a small margin from the dimension
        // resource on every side.
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.contextual_very_small_margin)).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            for (tile in tiles) {
                // This is a var because blank tiles have it rewritten to the space key below.
                var letter = tile.displayLetter
                // Blankness is judged on the display letter, before that letter is swapped for the
                // lookup key.
                val isBlank = TileTextUtils.isBlank(letter)
                // Each tile gets a tileSize square, so a five-tile word is five tileSize wide plus
                // the row margin.
                Box(modifier = Modifier.size(tileSize, tileSize), contentAlignment = Alignment.Center) {
                    tile.assignedLetter
                    // counts of blank letters are kept under a space
                    if (isBlank) {
                        letter = " "
                    }
                    // A letter missing from counts passes null; tiles with no assigned letter
                    // (already on the board) are drawn with useRed.
                    LetterTile(counts[letter], spacing, useRed = tile.assignedLetter == null)
                }
            }
        }
    }
}
