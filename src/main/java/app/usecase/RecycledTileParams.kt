/*
 * Carries the game, a tile state and the player involved; gameId is read from the game.
 */
package app.usecase

import app.game2.Game2
import net.weltanex.belotescore.data.models.GamePlayer
import app.jallalor.Tile
import usecases.UseCaseInput

class RecycledTileParams(val game: Game2, val recycledTileState: Tile, val gamePlayer: GamePlayer) : UseCaseInput {
    override val gameId: Int? get() = game.id

}
