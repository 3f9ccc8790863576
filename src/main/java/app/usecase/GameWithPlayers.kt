/*
 * Bundles a game with the players to create for it. CreateGameUseCase writes the stored game id
 * into this game during creation.
 */
package app.usecase

import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import usecases.UseCaseInput

class GameWithPlayers(
    val game: Game,
    val players: List<GamePlayer>
) : UseCaseInput {
    override val gameId: Int?
        get() = game.id
}
