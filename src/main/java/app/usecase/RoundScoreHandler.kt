/*
 * Changes the score of a stored round. The owning player's total has the old round score removed
 * and the new one added, and the round's score and tile count are overwritten. The round is then
 * looked up, the player saved and the game's players reloaded. With no player id on the round, or
 * no matching player, nothing changes and the game itself is returned.
 */
package app.usecase

import io.reactivex.Single
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Round
import repository.PlayerScoreRepository
import repository.RoundRepository
import javax.inject.Inject
import usecases.RoomSyncUseCase

class RoundScoreHandler @Inject constructor() : RoomSyncUseCase<Any?, Any?>() {

    @Inject lateinit var gameRepository: PlayerScoreRepository
    @Inject lateinit var roundRepository: RoundRepository

    override fun createSingle(parameter: Any?): Single<Any?> {
        return process(parameter as RoundScoreParams)
    }

    protected fun process(parameter: RoundScoreParams): Single<Any?> {
        val game = parameter.game as Game
        val round = parameter.round as Round
        var responseObservable: Single<Any?>? = null

        round.playerId?.let { playerId ->
            val player = (parameter.game.getGamePlayer(playerId) as? GamePlayer)
            player?.apply {
                // For example, a total of 120 with an old round score of 20 and a new score of 35
                // becomes 135.
                score -= round.score
                score += parameter.score
                round.score = parameter.score
                round.tilesCount = parameter.tilesCount

                responseObservable = roundRepository.findAllBy(round).flatMap {
                    gameRepository.updatePlayer(player)
                }.flatMap {
                    gameRepository.findAllBy(game)
                }
            }


        }

        return responseObservable ?: Single.just(game)
    }
}
