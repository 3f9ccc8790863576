/*
 * Carries the game, the per-player final rounds and the manual score entries into EndGameHandler.
 * terminationRounds is a var because the handler replaces it with its sorted copy.
 */
package app.usecase

import net.weltanex.belotescore.data.models.Game
import app.jallalor.PlayerScore
import usecases.UseCaseInput

class EndGameParams(val game: Game, var terminationRounds: List<GamePlayerRound>, val endGameManualInputs: List<PlayerScore>) : UseCaseInput {
    override val gameId: Int? get() = game.id

}
