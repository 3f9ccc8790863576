/*
 * Input for re-scoring an edited turn: the game, that turn and the turns after it. gameId is read
 * from the game.
 */
package app.usecase

import app.jallalor.TurnInput
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import usecases.UseCaseInput

class RecycleTileInput(
        val game: Game,
        private val gamePlayer: GamePlayer,
        val roundInputTurn: TurnInput,
        val nextRoundInputTurns: List<TurnInput>
): UseCaseInput {
    override val gameId: Int? get() = game.id
}
