/*
 * Closes a game. Each player's final position value and overtime penalty are added to their score,
 * and manual end-game entries are applied. Players are then ranked by score and the game is marked
 * finished. One finalisation round is built per player, plus overtime-penalty rounds and non-zero
 * manual-input rounds, all numbered with the current roundCount. The rounds are created, the
 * ranked players are saved and the game is reloaded, and the returned Single carries how many
 * rounds were built.
 */
package app.usecase

import android.content.SharedPreferences
import app.tiles2.GameStatus
import app.tiles2.RoundType
import io.reactivex.Single
import net.weltanex.belotescore.data.models.Round
import repository.PlayerScoreRepository
import repository.RoundRepository
import javax.inject.Inject
import usecases.RoomSyncUseCase
import app.util2.incrementCompletedGameCount
import java.util.Date

class EndGameHandler @Inject constructor() : RoomSyncUseCase<Any?, Any?>() {

    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var gameRepository: PlayerScoreRepository
    @Inject lateinit var roundRepository: RoundRepository

    override fun createSingle(parameter: Any?): Single<Any?> {
        return process(parameter as EndGameParams)
    }

    protected fun process(parameter: EndGameParams): Single<Any?> {

        parameter.terminationRounds.forEach {
            // position is added as points here and is also stored as the finalisation round's
            // score below.
            it.gamePlayer.score += it.position
            it.gamePlayer.score += it.gamePlayer.getOvertimePenalty(parameter.game)
        }

        parameter.endGameManualInputs.forEach {
            it.player.score += it.score
        }

        // The comparator below sorts the highest score first, so index 0 gets rank 1.
        parameter.terminationRounds = parameter.terminationRounds.sortedWith(PlayerScoreComparator())

        // players with the same score as the previous one share its rank
        parameter.terminationRounds.forEachIndexed { i, playerRound ->
            val index = i + 1
            // Ranks follow list positions; for example, scores 50, 50 and 30 give ranks 1, 1 and
            // 3.
            val prevPlayerRound: GamePlayerRound? = parameter.terminationRounds.getOrNull(i - 1)
            val rank = if (prevPlayerRound != null
                    && prevPlayerRound.gamePlayer.score == playerRound.gamePlayer.score) {
                prevPlayerRound.gamePlayer.rank
            } else {
                index
            }
            playerRound.gamePlayer.rank = rank
        }

        parameter.game.status = GameStatus.FINISHED.ordinal

        val rounds: MutableList<Round> = mutableListOf()

        parameter.terminationRounds.forEach { terminationRound ->

            // add final round
            val round = Round().apply {
                creationDate = Date()
                number = parameter.game.roundCount

                gamePlayer = terminationRound.gamePlayer
                type = RoundType.FINALISATION_ROUND.id
                tileList = terminationRound.players?.map { it.letter }
                score = terminationRound.position
                lang = parameter.game.lang
            }
            rounds.add(round)

            // add timer penalty round, if applicable
            if (terminationRound.gamePlayer.getOvertimePenalty(parameter.game) != 0) {
                val round = Round().apply {
                    creationDate = Date()
                    number = parameter.game.roundCount

                    gamePlayer = terminationRound.gamePlayer
                    type = RoundType.OVERTIME_PENALTY.id
                    score = terminationRound.gamePlayer.getOvertimePenalty(parameter.game)
                    lang = parameter.game.lang
                }
                rounds.add(round)
            }
        }

        parameter.endGameManualInputs.forEach {
            // Zero entries were already added to scores without effect, so they produce no round.
            if (it.score != 0) {
                val round = Round().apply {
                    creationDate = Date()
                    number = parameter.game.roundCount

                    gamePlayer = it.player
                    type = RoundType.MANUAL_INPUT.id
                    score = it.score
                    lang = parameter.game.lang
                }
                rounds.add(round)
            }
        }

        // update game counter
        sharedPreferences.incrementCompletedGameCount(resources)

        // Only players in terminationRounds are saved. The result is the count of built rounds,
        // not any repository value.
        return roundRepository.create(rounds).flatMap {
            gameRepository.saveAllPlayers(parameter.terminationRounds.map { it.gamePlayer })
        }.flatMap {
            gameRepository.findAllBy(parameter.game).blockingGet()

            Single.just(rounds.size)
        }
    }

    class PlayerScoreComparator : Comparator<GamePlayerRound> {
        override fun compare(o1: GamePlayerRound, o2: GamePlayerRound): Int {
            // The arguments are swapped so that higher scores sort first.
            return compareValues(o2.gamePlayer.score, o1.gamePlayer.score)
        }
    }
}
