/*
 * Casts the parameter to GamePlayerParams and its player to GamePlayer, then returns the
 * repository's updatePlayer Single recast to Single<Any?>. A player that is not a GamePlayer fails
 * the cast.
 */
package app.usecase

import io.reactivex.Single
import net.weltanex.belotescore.data.models.GamePlayer
import repository.PlayerScoreRepository
import javax.inject.Inject
import usecases.RoomSyncUseCase

class GamePlayerUpdateHandler @Inject constructor() : RoomSyncUseCase<Any?, Any?>() {

    @Inject lateinit var gameRepository: PlayerScoreRepository

    override fun createSingle(parameter: Any?): Single<Any?> {
        return process(parameter as GamePlayerParams)
    }

    protected fun process(parameter: GamePlayerParams): Single<Any?> {
        @Suppress("UNCHECKED_CAST")
        return gameRepository.updatePlayer(parameter.gamePlayer as GamePlayer) as Single<Any?>
    }
}
