package app.game.recycle

import app.jallalor.Tile
import net.weltanex.belotescore.data.models.GamePlayer

/**
 * Presenter of the local game's board tab: also recycles a blank tile for a player.
 */
interface ScrabblePresenter : BoardPresenter {
    fun recycleTile(tile: Tile, gamePlayer: GamePlayer)
}
