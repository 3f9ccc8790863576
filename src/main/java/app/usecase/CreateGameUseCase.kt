/*
 * Creates a game and its players as one reactive chain. The stored game is looked up and its id is
 * copied onto the game in the request. Each requested player is then matched to a stored player by
 * normalized name, each pair is saved, and the saved rows are collected into one list. Only after
 * that list is complete does the tail log the analytics event and schedule the round timer.
 * GameIdAssigner, PlayerPairer and GamePlayerSaver are the steps of this chain, and the saver
 * reaches the repository through the use case instance that holds the injected field.
 */
package app.usecase

import android.app.Application
import app.game.GameAnalyticsLogger
import dictionaries.DictionaryRepository
import io.reactivex.Observable as c_2
import io.reactivex.ObservableSource as d_2
import io.reactivex.Single
import io.reactivex.functions.BiFunction as b_2
import io.reactivex.functions.Function as e_2
import javax.inject.Inject
import net.weltanex.belotescore.business.receiver.PlayerRoundTimer
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import repository.PlayerRepository2
import repository.PlayerScoreRepository
import usecases.RoomSyncUseCase

class CreateGameUseCase @Inject constructor(): RoomSyncUseCase<GameWithPlayers, List<GamePlayer>>() {
    @Inject lateinit var gameRepository: PlayerScoreRepository
    @Inject lateinit var playerRepository: PlayerRepository2
    @Inject lateinit var trackingManager: GameAnalyticsLogger
    @Inject lateinit var dictionaryDao: DictionaryRepository
    @Inject lateinit var scoreApp: Application
    override fun createSingle(parameter: GameWithPlayers): Single<List<GamePlayer>> {
        return createGame(parameter)
    }

    protected fun createGame(parameter: GameWithPlayers): Single<List<GamePlayer>> {
        // Each player fans out through flatMap, so a failing lookup or save fails the whole
        // Single. With an empty player list, toList still emits an empty list, and the tail still
        // runs with a count of zero.
        return (gameRepository.findFirstBy(parameter.game) as Single<Game>)
            .toObservable()
            .flatMap(GameIdAssigner(parameter))
            .flatMap(e_2<GamePlayer, d_2<Player>> { gamePlayer ->
                val cleansedName = Player.normalizeName(gamePlayer.name)
                (playerRepository.findPlayerByName(cleansedName) as Single<Player>)
                    .toObservable()
            },
                PlayerPairer
            )
            .flatMap(GamePlayerSaver(parameter, this))
            .toList()
            .flatMap {
                // The last argument is true only when a dictionary is found for the game's
                // language.
                trackingManager.logNewGame(it.size, parameter.game, dictionaryDao.findDictionary(parameter.game.eScrabbleLanguage) != null)
                PlayerRoundTimer.scheduleForGame(scoreApp, parameter.game, it)
                Single.just(it)
            }
    }

    object PlayerPairer : b_2<GamePlayer, Player, Pair<GamePlayer, Player>> {
        override fun apply(gamePlayer: GamePlayer, player: Player) = gamePlayer to player
    }

    class GameIdAssigner(private val gameWithPlayers: GameWithPlayers) : e_2<Game, d_2<GamePlayer>> {
        @Throws(Exception::class)
        override fun apply(game: Game) = game.assignGame()

        @Throws(Exception::class)
        private fun Game.assignGame(): d_2<GamePlayer> {
            // This mutates the request's game. GamePlayerSaver later attaches that same object to
            // every player, so the saved rows carry the id of the stored game; this step must run
            // before any save.
            gameWithPlayers.game.gameId = gameId
            return c_2.fromIterable(gameWithPlayers.players)
        }

    }

    class GamePlayerSaver(
        private val gameWithPlayers: GameWithPlayers,
        private val createGameUseCase: CreateGameUseCase
    ) : e_2<Pair<GamePlayer, Player>, d_2<GamePlayer>> {
        override fun apply(pair: Pair<GamePlayer, Player>): d_2<GamePlayer> {
            return pair.saveGamePlayer()
        }

        private fun Pair<GamePlayer, Player>.saveGamePlayer(): d_2<GamePlayer> {
            val (gamePlayer, player) = this
            gamePlayer.player = player
            gamePlayer.game = gameWithPlayers.game
            return (createGameUseCase.gameRepository.savePlayer(gamePlayer) as Single<GamePlayer>).toObservable()
        }
    }

}
