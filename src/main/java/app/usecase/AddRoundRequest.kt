package app.usecase

import app.game2.Game2
import app.game2.GamePlayer2
import app.game2.Player2
import app.jallalor.Orientation
import app.jallalor.Tile
import app.tiles2.RoundType
import usecases.UseCaseInput

/**
 * A round to add for a player: its type, and as the type needs them the tiles laid with the words
 * they form, the number of tiles concerned ([rebondPoints]: exchanged tiles, irregular draw), the
 * time left on the player's clock, the points when given rather than counted, and the challenged
 * player of a challenge bonus or malus.
 */
class AddRoundRequest(
    val game: Game2,
    val gamePlayer: GamePlayer2,
    val roundType: RoundType,
    val orientation: Orientation? = null,
    val tiles: List<Tile>? = null,
    val words: List<List<Tile>>? = null,
    val rebondPoints: Int? = null,
    val time: Long? = null,
    val points: Int? = null,
    val challenged: Player2? = null
) : UseCaseInput {
    override val gameId: Int? get() = game.id
}
