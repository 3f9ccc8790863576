package app.mvp

import android.app.Application
import android.content.res.Resources
import app.game.GameAnalyticsLogger
import app.observer.ResultListener
import app.usecase.CreateGameUseCase
import app.usecase.GameWithPlayers
import app.usecase.SavedPlayerLoader
import app.usecase.SingleObserverBase
import app.ui.host.LoadingIndicator
import app.view.ViewPresenter
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Player
import net.weltanex.scrabbleassistant.R
import timber.log.Timber

class GameCreationPresenter : ViewPresenter(), GameCreationContract {
    @Inject lateinit var resources: Resources
    @Inject lateinit var createGameUseCase: CreateGameUseCase
    @Inject lateinit var getDefaultPlayerUseCase: SavedPlayerLoader
    @Inject lateinit var gameSettings: GameAnalyticsLogger
    @Inject lateinit var app: Application

    override fun createGame(game: Game, gamePlayers: List<Player>) {
        (view as GameCreationView?)?.loadingIndicator()?.showLoading()
        createGameUseCase.synchroniseAndSubscribe(
                GameWithPlayers(
                        game,
                        gamePlayers
                ),
                CreateGameCallback(
                        game,
                        (view as GameCreationView?)?.loadingIndicator(),
                        resources.getString(R.string.game_cannot_be_created)
                )
        )
    }

    override fun showDefaultPlayer() {
         getDefaultPlayerUseCase.execute(object : ResultListener<Result<Player>> {
             override fun onError(e: Throwable) {
                 Timber.d(e)
             }

             override fun onSuccess(result: Result<Player>) {
                 // A failed Result or a null player leaves the view unchanged.
                 result.getOrNull()?.let { (view as GameCreationView?)?.displayDefaultPlayer(it) }
             }
         })
    }

    /**
     * Inner so it reads the presenter's view when the result arrives, not when the call starts.
     */
    inner class CreateGameCallback(
            private val game: Game,
            messageHandler: LoadingIndicator?,
            errorMessage: String
    ) : SingleObserverBase<List<Player>>(
            messageHandler,
            errorMessage
    ) {
        override fun onSuccess(result: List<Player>): Unit? {
            // Returns null and drops the result if no view is attached by then.
            return (view as GameCreationView?)?.onGameCreated(game, result)
        }

        override fun logError(e: Throwable) {
        }
    }
}
