/*
 * Shows a grid of letter tiles for a language and lets the user pick one. The tile map and the
 * per-tile selection states are remembered. The initial marks come from selectedLetter, and each
 * tap replaces the whole state list so that only tiles with the tapped letter are marked. A tap
 * reports the matching map entry through onSelectedLetter, or calls onConfirm when the tapped
 * letter has no entry in the map.
 */
package app.compose.tiles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import app.letters.LetterFormatter
import app.tiles2.Language
import app.tiles2.LetterCount
import app.tiles2.LetterFrequencyTables.tileMapFor

@Composable
internal fun TileSelector(
    language: Language,
    selectedLetter: String?,
    tileSelectionChoice: TileSetKind,
    onSelectedLetter: (LetterCount) -> Unit,
    onConfirm: (() -> Unit)? = null,
) {
    // Kept across recompositions and rebuilt when the language argument changes.
    val tileMap = remember(language) { tileMapFor(language) }
    val selectedTile = remember(tileMap) { mutableStateOf(tileMap[selectedLetter]) }
    // Recomputed on every recomposition; the remembered initial states below are rebuilt when the
    // language or tile set kind changes.
    val tiles = tileSelectionChoice.tilesFor(language)
    // Keyed on language and tile set kind only, so a new selectedLetter from the caller does not
    // reset the marks already shown.
    val tilesState = remember(language, tileSelectionChoice) {
        mutableStateOf(
            tiles.map { tile ->
                TileSelectionHolder(
                    tile = tile,
                    tileSelectionState =
                        when {
                            // The branches are checked in order, so a tile whose raw letter equals
                            // selectedLetter gets TILE_VALUE even when its formatted letter would
                            // also match, and BLANK_VALUE applies only when the formatted form
                            // alone matches.
                            tile?.letter == selectedLetter -> TileState.TILE_VALUE
                            LetterFormatter.format(tile?.letter) == selectedLetter -> TileState.BLANK_VALUE
                            else -> TileState.NOT_SELECTED
                        },
                )
            },
        )
    }
    // A 44 by 48 dp box with 2 dp padding on each side leaves 40 by 44 dp, enough for the 40 dp
    // tile drawn inside it.
    val tileModifier =
        Modifier
            .size(44.dp, 48.dp)
            .padding(2.dp)
    // Reads tilesState.value, so writing a new list on tap rebuilds the grid items.
    val content: LazyGridScope.() -> Unit = {
        tilesState.value.forEach { holder ->
            item {
                Box(
                    modifier = tileModifier,
                    contentAlignment = Alignment.Center,
                ) {
                    Tile(
                        tile = holder.tile,
                        tileSize = 40.dp,
                        tileState = holder.tileSelectionState,
                        onTileSelection = {
                            val selected = tileMap[it?.letter]
                            selectedTile.value = selected
                            tilesState.value =
                                tiles.map { tile ->
                                    TileSelectionHolder(
                                        tile = tile,
                                        tileSelectionState =
                                            if (tile?.letter == it?.letter) {
                                                // The list is rebuilt from the current tiles rather
                                                // than from the old holders, so any BLANK_VALUE mark
                                                // is dropped and every tile that shares the tapped
                                                // letter becomes TILE_VALUE.
                                                TileState.TILE_VALUE
                                            } else {
                                                TileState.NOT_SELECTED
                                            },
                                    )
                                }
                            selected?.let { tileToReport -> onSelectedLetter(tileToReport) }
                                ?: onConfirm?.invoke()
                        },
                    )
                }
            }
        }
    }

    // The 44 dp minimum column width equals the tile box width, so each column holds one box.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 44.dp),
        modifier =
            Modifier
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        content = content,
    )
}
