/*
 * Pairs a possibly null tile with its selection state, which can change.
 */
package app.compose.tiles

import app.tiles2.LetterCount

class TileSelectionHolder(val tile: LetterCount?, var tileSelectionState: TileState)
