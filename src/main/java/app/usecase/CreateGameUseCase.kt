package app.usecase

import android.app.Application
import app.game.GameAnalyticsLogger
import dictionaries.DictionaryRepository
import hg.c_2
import hg.d_2
import io.reactivex.Single
import kg.b_2
import kg.e_2
import net.weltanex.belotescore.business.receiver.PlayerRoundTimer
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import repository.PlayerRepository2
import repository.PlayerScoreRepository
import usecases.RoomSyncUseCase

class CreateGameUseCase: RoomSyncUseCase<GameWithPlayers, List<GamePlayer>>() {
    lateinit var gameRepository: PlayerScoreRepository
    lateinit var playerRepository: PlayerRepository2
    lateinit var trackingManager: GameAnalyticsLogger
    lateinit var dictionaryDao: DictionaryRepository
    lateinit var scoreApp: Application
    override fun buildSingle(parameter: GameWithPlayers): Single<List<GamePlayer>> {
        return createGame(parameter)
    }

    protected fun createGame(parameter: GameWithPlayers): Single<List<GamePlayer>> {
        return gameRepository.findFirstBy(parameter.game)
            .u()
            .f(GameIdAssigner(parameter))
            .g(e_2<GamePlayer, d_2<Player>> { gamePlayer ->
                val cleansedName = Player.cleanseName(gamePlayer.name)
                playerRepository.findPlayerByName(cleansedName)
                    .u()
            },
                PlayerPairer
            )
            .f(GamePlayerSaver(parameter, this))
            .o()
            .j {
                // Logging runs before scheduling, and both use the same list that the stream
                // finally returns.
                trackingManager.logNewGame(it.size, parameter.game, dictionaryDao.findDictionary(parameter.game.eScrabbleLanguage))
                PlayerRoundTimer.schedule(scoreApp, parameter.game, it)
                Single.l(it)
            }
    }

    /**
     * Keeps each GamePlayer with the Player found for its name, so GamePlayerSaver receives both
     * together.
     */
    object PlayerPairer : b_2<GamePlayer, Player, Pair<GamePlayer, Player>> {
        override fun apply(gamePlayer: GamePlayer, player: Player) = gamePlayer to player
    }

    class GameIdAssigner(private val gameWithPlayers: GameWithPlayers) : e_2<Game, d_2<GamePlayer>> {
        @Throws(Exception::class)
        override fun apply(game: Game) = game.assignGame()

        @Throws(Exception::class)
        private fun Game.assignGame(): d_2<GamePlayer> {
            // Copies the stored game's gameId onto the input game before any player is saved,
            // because GamePlayerSaver links each player to that input game.
            gameWithPlayers.game.gameId = gameId
            return c_2.l(ch.v_2.V(gameWithPlayers.players))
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
            // Both links are set before saving, so the stored GamePlayer points to its matched
            // Player and to the input game.
            gamePlayer.player = player
            gamePlayer.game = gameWithPlayers.game
            // This uses the outer use case's repository, so its lateinit gameRepository must be
            // set before apply runs.
            return createGameUseCase.gameRepository.savePlayer(gamePlayer).u()
        }
    }

}
