/*
 * Copies a game into a new stored game, starts it or deletes games, and reports the outcome to the
 * host view. provideGamesSource copies the settings and players into a fresh Game with an empty
 * board. showGame renumbers positions, sets timers and hands the game to the create use case,
 * whose callback reports onGameCreated. showGameActions deletes a game by its integer id, and the
 * delete callback reloads the host and cancels the alarm for that id. Both paths start the host's
 * loading indicator first and reach the host through the view cast to GameHistoryViewState.
 */
package app.ui.game

import android.app.Application
import android.content.SharedPreferences
import app.game.GameAnalyticsLogger
import app.game2.Game2
import app.tiles2.TimerMode
import app.ui.host.LoadingIndicator
import app.usecase.CreateGameUseCase
import app.usecase.GameWithPlayers
import app.usecase.SingleObserverBase
import app.util2.SettingsStore
import javax.inject.Inject
import java.util.Date
import gamehistory.GameHistoryViewState
import net.weltanex.belotescore.business.receiver.PlayerRoundTimer
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import net.weltanex.scrabbleassistant.R

class GameManagerFragment @Inject constructor() : BaseGameListFragment() {
    companion object {
        fun getFragment(fragment: GameManagerFragment) = fragment.view as GameHistoryViewState?
    }

    override fun provideGamesSource(game: Game2): Pair<Game, List<GamePlayer>?> {
        val newGame = Game()

        // Creation and modification share one timestamp, so a new game starts out unmodified.
        newGame.creationDate = Date().time
        newGame.modificationDate = newGame.creationDate
        newGame.playerCount = game.playerCount
        newGame.timerValue = game.timerValue
        newGame.boardType = game.boardType
        newGame.tilesCount = game.tilesCount
        newGame.name = game.name
        newGame.lang = game.lang
        // The board has 15 by 15 squares, each filled with "_", which gives 225 entries.
        val list = ArrayList<String>(15 * 15)
        for (i in (0 until 15 * 15)) {
            list.add("_")
        }
        newGame.boardSquares = list
        newGame.overtimePenaltyPerMin = game.overtimePenaltyPerMin
        val gamePlayers = game.gamePlayerList?.let { gps ->
            gps.map {
                val gamePlayer = GamePlayer()
                gamePlayer.player = it.player as Player
                gamePlayer.position = it.position
                // Turn order is copied only when the game uses a timer; otherwise order stays as
                // GamePlayer sets it.
                if (game.timerType != TimerMode.NONE) {
                    gamePlayer.order = it.order
                }
                gamePlayer.active = it.active
                gamePlayer.game = newGame
                gamePlayer
            }.toMutableList()
        }
        return Pair(newGame, gamePlayers)
    }


    override fun showGame(game: Game, gamePlayers: List<GamePlayer>, timerType: TimerMode) {
        getHostFragment(this)?.loadingIndicator?.onStart()
        // Positions follow list order, so each player's position becomes its index; for example,
        // the third player gets 2.
        gamePlayers.forEachIndexed { index, gamePlayer ->
            gamePlayer.order = gamePlayer.order
            gamePlayer.position = index
        }
        // The stored timer value is divided by 1000, so 120000 gives 120. When it is null, the
        // per-turn and chess-style values from SettingsStore are used instead.
        game.setTimers(
            gamePlayers,
            timerType,
            game.timerValue?.div(1000) ?: SettingsStore.perTurnTimerTotalSeconds(sharedPreferences, resources),
            game.timerValue?.div(1000) ?: SettingsStore.chessStyleTimerSeconds(sharedPreferences, resources)
        )
        val gameWithPlayers = GameWithPlayers(game, gamePlayers)
        createGameUseCase.synchroniseAndSubscribe(
            gameWithPlayers, CreateGameCallback(
                game,
                getHostFragment(this)?.loadingIndicator,
                resources.getString(R.string.game_cannot_be_created)
            )
        )
    }


    override fun showGameActions(game: Game) {
        val id = game.id

        // A game without an id is not deleted, and the loading indicator is not started.
        id?.toInt()?.let {
            getHostFragment(this)?.loadingIndicator?.onStart()
            deleteGameUseCase.execute(
                it, DeleteGameCallback(
                    getHostFragment(this)?.loadingIndicator,
                    resources.getString(R.string.game_cannot_be_deleted)
                )
            )

        }
    }

    @Inject lateinit var createGameUseCase: CreateGameUseCase
    @Inject lateinit var gameAnalyticsLogger: GameAnalyticsLogger
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var app: Application

    inner class DeleteGameCallback(
        messageHandler: LoadingIndicator?,
        errorMessage: String
    ) : SingleObserverBase<Any>(
        messageHandler,
        errorMessage
    ) {
        override fun logError(e: Throwable) {
        }

        fun applyTimerValue(timerValue: Int) {
            getFragment(this@GameManagerFragment)?.onReload(timerValue)
            PlayerRoundTimer.cancelAlarm(app, timerValue)
        }

        override fun handleResult(result: Any) {
            // The delete result is the deleted game's id, which is also its alarm's request code.
            applyTimerValue((result as Int))
        }
    }

    inner class CreateGameCallback(private val game: Game, messageHandler: LoadingIndicator?, errorMessage: String) : SingleObserverBase<Any>(messageHandler, errorMessage) {
        override fun logError(e: Throwable) {
        }

        /**
         * The created list is not used; the host is told about the game passed in when the
         * callback was made.
         */
        fun onGamesCreated(t: List<*>) = getFragment(this@GameManagerFragment)?.onGameCreated(game)

        override fun handleResult(result: Any) {
            onGamesCreated(result as List<*>)
        }
    }
}
