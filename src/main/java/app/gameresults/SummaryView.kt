package app.gameresults

import app.game2.Game2
import app.game2.ScrabbleRound
import app.view.BoardView

/**
 * The game summary screen: final ranking with medals and the best moves.
 */
interface SummaryView : BoardView {
    fun showGame(game: Game2)

    fun showRounds(rounds: List<ScrabbleRound>?)
}
