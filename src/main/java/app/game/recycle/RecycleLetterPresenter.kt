/*
 * Keeps the current Game2 and, on a recycle request, hands the game, tile and player to the
 * injected recycle use case, asking the attached view to redraw its board once a Round comes back.
 * setGame must be called first, because with no game recycleTile does nothing.
 */
package app.game.recycle

import app.observer.LoggingObserver
import app.usecase.RecycledTileParams
import app.usecase.RecycleTileUseCase
import app.jallalor.Tile
import app.game2.Game2
import app.view.ViewPresenter
import javax.inject.Inject
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Round

class RecycleLetterPresenter @Inject constructor() : ViewPresenter<ScrabbleBoardView>(), ScrabblePresenter {
    private var game: Game2? = null

    @Inject
    lateinit var recycleLetterUseCase: RecycleTileUseCase

    override fun setGame(game: Game2) {
        this.game = game
    }

    override fun getCurrentGame(): Game2? = game

    override fun recycleTile(recycledTileState: Tile, gamePlayer: GamePlayer) {
        getCurrentGame()?.let { game ->
            recycleLetterUseCase.execute(
                RecycledTileParams(game, recycledTileState, gamePlayer),
                object : LoggingObserver<Round>() {
                    override fun onSuccess(round: Round) {
                        // The view may have detached before the result arrives, in which case the
                        // redraw is skipped.
                        view?.redrawBoard()
                    }
                }
            )
        }
    }
}
