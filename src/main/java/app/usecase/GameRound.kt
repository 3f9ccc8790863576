/*
 * Pairs a game with one of its rounds as use-case input whose gameId is the game's id.
 */
package app.usecase

import app.game2.Game2
import app.game2.ScrabbleRound
import usecases.UseCaseInput

class GameRound(
    val game: Game2,
    val round: ScrabbleRound
) : UseCaseInput {
    override val gameId: Int?
        get() = game.id
}
