package app.tiles

import app.tiles2.LetterCount
import app.view.BasePresenter
import net.weltanex.belotescore.data.models.Game

/**
 * Presenter of the remaining tiles selection: one player's tiles chosen among those not yet
 * played nor given to the other players.
 */
interface RemainingTilesPresenter : BasePresenter {
    fun loadRemainingTiles(game: Game, otherChosenTiles: List<LetterCount>)

    fun addTile(tile: LetterCount, game: Game)

    fun removeTile(index: Int)

    fun getTiles(): List<LetterCount>
}
