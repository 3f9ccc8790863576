package app.usecase

import io.reactivex.Single
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Round
import repository.PlayerScoreRepository
import repository.RoundRepository
import usecases.RoomSyncUseCase

/**
 * Deletes a round that is no turn of its own (an irregular draw penalty): its points are taken
 * back from the player's score. Emits the game.
 */
class RoundDeleter @Inject constructor() : RoomSyncUseCase<Any?, Any?>() {

    @Inject
    lateinit var gameRepository: PlayerScoreRepository

    @Inject
    lateinit var roundRepository: RoundRepository

    @Suppress("UNCHECKED_CAST")
    override fun createSingle(parameter: Any?): Single<Any?> {
        val request = parameter as GameRound
        val game = request.game as Game
        val round = request.round as Round
        val player = round.playerId?.let { game.getGamePlayer(it) as? GamePlayer }
            ?: return Single.just(game)
        player.score -= round.score
        return (roundRepository.countBy(round) as Single<Any?>)
            .flatMap { gameRepository.updatePlayer(player) as Single<Any?> }
            .flatMap { gameRepository.findAllBy(game) as Single<Any?> }
            .map { game }
    }
}
