/*
 * Marks the given player as challenger on their game's latest round and passes that round to
 * roundRepository.findAllBy. After that call emits, it removes the game player through the score
 * repository. If the game or its latest round is absent, only the removal runs.
 */
package app.usecase

import app.game2.ScrabbleRound
import io.reactivex.Single
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Round
import repository.PlayerScoreRepository
import repository.RoundRepository
import usecases.RoomSyncUseCase

class ChallengerUseCase @Inject constructor() : RoomSyncUseCase<Any?, Any?>() {

    @Inject
    lateinit var roundRepository: RoundRepository

    @Inject
    lateinit var gameRepository: PlayerScoreRepository

    override fun createSingle(parameter: Any?): Single<Any?> {
        @Suppress("UNCHECKED_CAST")
        return assignChallenger(parameter as PlayerGameInput) as Single<Any?>
    }

    protected fun assignChallenger(parameter: PlayerGameInput): Single<*> {
        var game = parameter.gamePlayer.game
        // The second element of latestRound must be a ScrabbleRound or null; otherwise this cast
        // throws before any Single is built.
        val latestRound = game?.latestRound?.second as ScrabbleRound?
        val round = latestRound as Round?
        round?.challengerPlayer = parameter.gamePlayer.player

        var chgPlayerObs = round?.let {
            // The removal is built inside flatMap, so it starts only once the round call emits. An
            // error from the round call skips the removal.
            roundRepository.findAllBy(round).flatMap {
                gameRepository.removePlayer(parameter.gamePlayer)
            }
        }
        if (chgPlayerObs == null) {
            chgPlayerObs = gameRepository.removePlayer(parameter.gamePlayer)
        }
        return chgPlayerObs!!
    }
}
