package app.usecase

import android.content.SharedPreferences
import app.game.RoundSpeaker
import app.jallalor.Orientation
import app.jallalor.Tile
import app.tiles2.RoundType
import app.tiles2.TimerMode
import app.util2.incrementRoundCountSinceReview
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.data.models.RoundWord
import repository.PlayerScoreRepository
import repository.RoundRepository
import usecases.UseCase

/**
 * Adds a round to the game and saves it: the round with its words, the player's score, the tiles
 * on the board, and for a turn (a move, a pass, a lost turn) the next round number and the clocks.
 * Emits the new round with its words.
 */
class AddRoundUseCase @Inject constructor() : UseCase<AddRoundRequest, Pair<Round, List<RoundWord>>>() {

    @Inject
    lateinit var gameRepository: PlayerScoreRepository

    @Inject
    lateinit var roundRepository: RoundRepository

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /** Pushes a broadcast game to its room after each round, as the RoomSyncUseCases do. */
    @set:Inject
    var roomSynchronisationManager: RoundSpeaker? = null

    @Suppress("UNCHECKED_CAST")
    override fun createSingle(parameter: AddRoundRequest): Single<Pair<Round, List<RoundWord>>> {
        val game = parameter.game as Game
        val gamePlayer = parameter.gamePlayer as GamePlayer
        val type = parameter.roundType
        // A move, a pass or a lost turn ends the player's turn; the other rounds belong to the
        // turn they follow.
        val endsTurn = type == RoundType.NORMAL_ROUND || type == RoundType.PASS_ROUND ||
            type == RoundType.FAILED_CHALLENGE_PASS
        val tiles = parameter.tiles.orEmpty()
        val round = Round().apply {
            creationDate = Date()
            this.gamePlayer = gamePlayer
            lang = game.lang
            this.type = type.id
            number = if (endsTurn || !type.special) game.roundCount else (game.roundCount - 1).coerceAtLeast(0)
            tileList = tiles.mapNotNull { it.displayLetter }
            tilesPositionList = tiles.map { it.position }
            tilesCount = parameter.rebondPoints ?: tiles.size
            remainingTimeAfterRound = parameter.time
            challengerPlayer = parameter.challenged as Player?
        }
        round.score = parameter.points
            ?: if (tiles.isEmpty()) 0 else Tile.scoreMove(parameter.words, round.tilesPositionList.orEmpty(), game.eScrabbleLanguage, game.tilesCount)
        val roundWords = Tile.buildWords(parameter.words, round, game.eScrabbleLanguage, parameter.orientation ?: Orientation.NO_ORIENTATION)

        gamePlayer.score += round.score
        if (type == RoundType.FAILED_CHALLENGE_PASS && gamePlayer.turnPenaltyCount > 0) {
            gamePlayer.turnPenaltyCount--
        }
        game.addTiles(tiles)
        val players = mutableListOf(gamePlayer)
        if (endsTurn) {
            game.roundCount++
            // Turns played count towards the next suggestion to rate the app.
            sharedPreferences.incrementRoundCountSinceReview()
            players += startNextClock(game, gamePlayer, parameter.time)
        }

        return (roundRepository.findFirstBy(round) as Single<Any?>)
            .flatMap { roundRepository.saveRoundWords(roundWords) as Single<Any?> }
            .flatMap { gameRepository.saveAllPlayers(players) as Single<Any?> }
            .flatMap { gameRepository.findAllBy(game) as Single<Any?> }
            .map { Pair(round, roundWords.orEmpty()) }
            .doOnSuccess { roomSynchronisationManager?.setCurrentPosition(game.id) }
    }

    /**
     * The turn passes to the next player: the per-turn timer starts again from its full value;
     * a chess clock stops with the time the player has left and the next player's starts.
     */
    private fun startNextClock(game: Game, gamePlayer: GamePlayer, timeLeft: Long?): List<GamePlayer> {
        val next = game.nextGamePlayer(gamePlayer) as GamePlayer?
        return when (game.timerType) {
            TimerMode.PER_TURN -> {
                game.nextPlayerAlarmTime = game.timerValue?.let { Date(System.currentTimeMillis() + it) }
                game.playerAlarmRemainingTimeOnPause = null
                emptyList()
            }
            TimerMode.CHESS_STYLE -> {
                gamePlayer.alarmTime = null
                if (timeLeft != null) gamePlayer.remainingTimeOnPause = timeLeft
                if (next == null || next === gamePlayer) return emptyList()
                next.alarmTime = Date(System.currentTimeMillis() + (next.remainingTimeOnPause ?: game.timerValue?.toLong() ?: 0L))
                listOf(next)
            }
            TimerMode.NONE -> emptyList()
        }
    }
}
