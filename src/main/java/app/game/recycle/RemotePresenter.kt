package app.game.recycle

import app.game2.Game2
import app.view.ViewPresenter
import javax.inject.Inject

/**
 * Presenter of a followed game's board tab: holds the game the broadcast last delivered. Nothing is
 * written from here; the board is read-only.
 */
class RemotePresenter @Inject constructor() : ViewPresenter<RemoteBoardView>(), BoardPresenter {
    private var game: Game2? = null

    override fun setGame(game: Game2) {
        this.game = game
    }

    override fun getCurrentGame(): Game2? = game
}
