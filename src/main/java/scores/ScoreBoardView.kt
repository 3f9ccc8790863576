package scores

import app.game2.Game2
import app.view.BoardView

/**
 * View of the scores tab: told by its presenter that the game to show has changed.
 */
interface ScoreBoardView : BoardView {
    fun onGameChanged(game: Game2)
}
