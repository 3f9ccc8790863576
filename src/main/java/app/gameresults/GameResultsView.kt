package app.gameresults

import app.game2.ScrabbleRound
import app.view.BasePresenter

/**
 * Presenter side of the game summary: loads the game by id and picks the best moves.
 */
interface GameResultsView : BasePresenter {
    var gameId: Int?

    fun loadGame()

    fun showTopRounds(rounds: List<ScrabbleRound>?)
}
