/*
 * Presents the game-creation screen: it saves a new game with its players and shows the stored
 * default player as the first player. `save` starts the view's loading indicator, then hands a
 * `GameWithPlayers` to `CreateGameUseCase` along with a `CreateGameCallback`. The callback reports
 * the players returned by the use case back to the view. `refresh` asks `SavedPlayerLoader` for
 * the saved player. Every view access is a nullable cast, so any step finding no attached view is
 * skipped.
 */
package app.mvp

import android.app.Application
import android.content.res.Resources
import app.game.GameAnalyticsLogger
import app.async.ResultListener
import app.usecase.CreateGameUseCase
import app.usecase.GameWithPlayers
import app.usecase.SavedPlayerLoader
import app.usecase.SingleObserverBase
import app.ui.host.LoadingIndicator
import app.view.ViewPresenter
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import net.weltanex.scrabbleassistant.R
import timber.log.Timber

class GameCreationPresenter @Inject constructor() : ViewPresenter<GameCreationView>(), GameCreationContract {
    @Inject lateinit var resources: Resources
    @Inject lateinit var createGameUseCase: CreateGameUseCase
    @Inject lateinit var getDefaultPlayerUseCase: SavedPlayerLoader
    @Inject lateinit var gameSettings: GameAnalyticsLogger
    @Inject lateinit var app: Application

    /**
     * The loading indicator and the error text are read here when the call is made, so the
     * callback keeps the indicator of the view attached at that moment.
     */
    override fun save(game: Game, gamePlayers: List<GamePlayer>) {
        (view as GameCreationView?)?.getLoadingIndicator()?.onStart()
        createGameUseCase.synchroniseAndSubscribe(
                GameWithPlayers(
                        game,
                        gamePlayers
                ),
                CreateGameCallback(
                        game,
                        (view as GameCreationView?)?.getLoadingIndicator(),
                        resources.getString(R.string.game_cannot_be_created)
                )
        )
    }

    /**
     * A thrown error is only written to the debug log. A failed `Result` is ignored because
     * `getOrNull` gives null for it.
     */
    override fun refresh() {
         getDefaultPlayerUseCase.execute(object : ResultListener<Result<Player>> {
             override fun onError(e: Throwable) {
                 Timber.d(e)
             }

             override fun onSuccess(result: Result<Player>) {
                 result.getOrNull()?.let { (view as GameCreationView?)?.showFirstPlayer(it) }
             }
         })
    }

    /**
     * Declared `inner` so `handleResult` reads the presenter's current `view` when the result
     * arrives, not the view present when the save began.
     */
    inner class CreateGameCallback(
            private val game: Game,
            messageHandler: LoadingIndicator?,
            errorMessage: String
    ) : SingleObserverBase<List<GamePlayer>>(
            messageHandler,
            errorMessage
    ) {
        override fun handleResult(result: List<GamePlayer>) {
            // Drops the result if no view is attached by then.
            (view as GameCreationView?)?.onGameSaved(game, result)
        }

        override fun logError(e: Throwable) {
        }
    }
}
