/*
 * Lists what the remaining-tiles presenter calls on its view: show a game's tiles, refresh their
 * counts, and add, remove or clear selected tiles.
 */
package remainingtiles

import app.tiles2.LetterCount
import app.tiles2.RemainingTile
import app.view.BoardView
import net.weltanex.belotescore.data.models.Game

/**
 * View of the remaining tiles selection.
 */
interface RemainingTilesView : BoardView {
    fun showRemainingTiles(game: Game, remainingLangTiles: List<RemainingTile>)

    fun updateTileCounts(remainingTiles: List<RemainingTile>?)

    fun addSelectedTile(tile: LetterCount)

    fun removeTileAt(index: Int)

    fun clearSelection()
}
