/*
 * Holds the round to rescore with its new tile count and score; gameId comes from the game.
 */
package app.usecase

import app.game2.Game2
import app.game2.ScrabbleRound
import usecases.UseCaseInput

class RoundScoreParams(
        val game: Game2,
        val round: ScrabbleRound,
        val tilesCount: Int,
        val score: Int
) : UseCaseInput {
    override val gameId: Int? get() = game.id
}
