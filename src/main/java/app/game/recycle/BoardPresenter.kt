package app.game.recycle

import app.game2.Game2
import app.view.BasePresenter

/**
 * Presenter of a board tab: holds the game whose board is shown.
 */
interface BoardPresenter : BasePresenter {
    fun setGame(game: Game2)

    fun getCurrentGame(): Game2?
}
