package app.game.recycle

import app.observer.LoggingObserver
import app.usecase.RecycledTileParams
import app.usecase.RecycleTileUseCase
import app.jallalor.Tile
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Round

class RecycleLetterPresenter : BaseFragment(), RecycleLetterContract {
    private val view: RecycleLetterView?
        get() = super.getView() as RecycleLetterView?

    lateinit var recycleLetterUseCase: RecycleTileUseCase

    override fun recycleLetter(recycledTileState: Tile, gamePlayer: GamePlayer) {
        // With no current game the use case never runs and the view gets no callback.
        getGame()?.let { game ->
            recycleLetterUseCase.execute(
                RecycledTileParams(game, recycledTileState, gamePlayer),
                object : LoggingObserver<Round>() {
                    override fun onSuccess(round: Round) {
                        // The view is null once detached, so a late result is silently dropped.
                        view?.onLetterRecycled()
                    }
                }
            )
        }
    }
}
