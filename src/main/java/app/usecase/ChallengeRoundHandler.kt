/*
 * Undoes the game's latest round after a challenge. It finds the last round, takes that round's
 * score, and the scores of special rounds with the same number, back off their players. Depending
 * on the penalty type, the round is then left as it is, turned into a successful challenge, or
 * removed. Tiles placed in that round are then taken off the board. A second switch on the same
 * penalty type decides what is persisted and which Single is returned, and the unchanged game is
 * returned when nothing is chosen.
 */
package app.usecase

import penalty.PenaltyType
import app.tiles2.RoundType
import app.tiles2.TimerMode
import io.reactivex.Observable
import io.reactivex.Single
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Round
import repository.PlayerScoreRepository
import repository.RoundRepository
import javax.inject.Inject
import usecases.RoomSyncUseCase
import java.util.Date

class ChallengeRoundHandler @Inject constructor() : RoomSyncUseCase<Any?, Any?>() {

    @Inject lateinit var gameRepository: PlayerScoreRepository
    @Inject lateinit var roundRepository: RoundRepository

    override fun createSingle(parameter: Any?): Single<Any?> {
        return process(parameter as DiscardRoundParams)
    }

    @Suppress("UNCHECKED_CAST")
    protected fun process(parameter: DiscardRoundParams): Single<Any?> {
        val game = parameter.game as Game
        val player = game.currentPlayerTurn() as GamePlayer?

        var previousRound: Round? = null
        var followingSpecialRounds: MutableList<Round> = mutableListOf()

        // Only rounds numbered roundCount - 1 are read; for example, with roundCount 5, only each
        // player's round 4 counts. Special round types go into a list, and a non-special round
        // becomes previousRound; if several players hold one, the last one visited wins.
        game.gamePlayerList?.forEach { gamePlayer ->
            gamePlayer.roundList?.forEach { round ->
                if (round.number == game.roundCount - 1) {
                    if (RoundType.entries[round.type].special) {
                        followingSpecialRounds.add(round)
                    } else {
                        previousRound = round
                    }
                }
            }
        }

        // we deduce scrabble round from player score
        previousRound?.apply {
            gamePlayer?.apply {
                // The round's score comes off the player who owns it. For untimed games, order is
                // also set to -1 while roundCount is not above playerCount, for example roundCount
                // 3 with 4 players.
                score -= previousRound!!.score
                if (game.timerType == TimerMode.NONE) {
                    if (game.roundCount <= game.playerCount) {
                        order = -1
                    }
                }
            }
        }

        // This loop does not depend on previousRound, so special rounds lose their score even when
        // no regular round was found.
        followingSpecialRounds.forEach { round ->
            round.gamePlayer?.apply {
                score -= round.score
            }
        }

        when (parameter.penaltyType) {
            PenaltyType.PENALTY_CHALLENGER_LOSES_TURN,
            PenaltyType.NO_PENALTY_FOR_CHALLENGER,
            PenaltyType.PENALTY_CHALLENGE_PLUS,
            PenaltyType.PENALTY_CHALLENGE_MINUS -> {
                // do nothing
            }

            // Forfeit types keep the round but turn it into a zero-score successful challenge
            // tagged with the challenger. The score subtracted above stays subtracted.
            PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_MINUS,
            PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGER_LOSES_TURN,
            PenaltyType.FORFEIT_CHALLENGED_AND_NO_PENALTY_FOR_CHALLENGER,
            PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_PLUS,
            PenaltyType.CHALLENGED_PENALTY -> {
                previousRound?.apply {
                    type = RoundType.SUCCESSFUL_CHALLENGE.id
                    score = 0
                    challengerPlayer = parameter.challengerPlayer
                }
            }
            else -> {
                // All other types drop the round from its player's list. roundCount drops by one
                // even when no regular round was found, because only the removal uses safe calls.
                previousRound?.gamePlayer?.rounds?.remove(previousRound)
                game.roundCount--
            }
        }

        // This runs after either branch, so the round's tiles leave the board whether the round
        // was kept or removed.
        previousRound?.tilesPositionList?.forEach { position ->
            game.removeTile(position)
        }

        var responseObservable: Single<Any?>? = null

        // Without a regular round, nothing in this block runs and the fallback result applies.
        previousRound?.apply {
            with(parameter) {
                when (penaltyType) {
                    PenaltyType.PENALTY_CHALLENGER_LOSES_TURN,
                    PenaltyType.NO_PENALTY_FOR_CHALLENGER,
                    PenaltyType.PENALTY_CHALLENGE_PLUS,
                    PenaltyType.PENALTY_CHALLENGE_MINUS -> {
                        // These types persist nothing here; the in-memory game is returned as is.
                        responseObservable = Single.just(game)
                    }

                    PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_MINUS,
                    PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGER_LOSES_TURN,
                    PenaltyType.FORFEIT_CHALLENGED_AND_NO_PENALTY_FOR_CHALLENGER,
                    PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_PLUS,
                    PenaltyType.CHALLENGED_PENALTY -> {
                        // The chain looks up the round, then saves its player, then reloads the
                        // game's players. If the round has no player, the fallback applies.
                        gamePlayer?.let { player ->
                            responseObservable = roundRepository.findAllBy(previousRound!!).flatMap { rounds ->
                                gameRepository.updatePlayer(player)
                            }.flatMap {
                                gameRepository.findAllBy(game)
                            }
                        }
                    }

                    else -> {
                        // The removed round and the special rounds are sent through the save chain
                        // together.
                        val rounds = mutableListOf<Round>()
                        rounds.add(previousRound!!)
                        rounds.addAll(followingSpecialRounds)
                        val players: MutableList<GamePlayer> = mutableListOf()
                        when (game.timerType) {
                            // Chess-style timing clears the current player's alarm and queues that
                            // player for saving.
                            TimerMode.CHESS_STYLE -> {
                                player?.apply {
                                    alarmTime = null
                                    players.add(this)
                                }
                                // Restores the round owner's clock, with remainingTimeAfterRound
                                // taken as milliseconds; for example, 30000 sets the alarm 30
                                // seconds from now.
                                previousRound!!.remainingTimeAfterRound?.let { remainingTimeAfterRound ->
                                    val remainingTimeAfterRound = remainingTimeAfterRound.toLong()
                                    previousRound?.gamePlayer?.remainingTimeOnPause = remainingTimeAfterRound
                                    previousRound?.gamePlayer?.alarmTime = Date(System.currentTimeMillis() + remainingTimeAfterRound)
                                }
                            }
                            TimerMode.PER_TURN -> {
                                // Per-turn timing gives the next player a fresh timerValue, for
                                // example 60000 puts the alarm one minute ahead. It also clears
                                // any paused remainder. A null timerValue leaves no alarm.
                                game.nextPlayerAlarmTime = game.timerValue?.let { Date(System.currentTimeMillis() + it.toInt()) }
                                game.playerAlarmRemainingTimeOnPause = null
                            }
                            TimerMode.NONE -> {
                                // do nothing
                            }
                        }
                        // For each round, the owner is appended to players and the whole list is
                        // saved, so later saves repeat earlier players. toList waits for every
                        // save before the game's players are reloaded.
                        responseObservable = Observable.fromIterable(rounds)
                                .flatMap {
                                    roundRepository.countBy(it).blockingGet()

                                    it.gamePlayer?.let { gamePlayer ->
                                        players.add(gamePlayer)
                                    }

                                    gameRepository.saveAllPlayers(players).toObservable()
                                }.toList().flatMap {
                                    gameRepository.findAllBy(game)
                                }
                    }
                }
            }

        }

        // Falls back to Single.just(game) when no branch set a result.
        return responseObservable ?: Single.just(game)

    }
}
