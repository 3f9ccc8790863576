package app.usecase

import io.reactivex.Single
import net.weltanex.belotescore.data.models.GamePlayer
import repository.PlayerScoreRepository
import usecases.RoomSyncUseCase

class GamePlayerUpdateHandler : RoomSyncUseCase() {

    lateinit var gameRepository: PlayerScoreRepository

    override fun createSingle(parameter: Any?): Single<Any?> {
        return process(parameter as GamePlayerParams)
    }

    /**
     * Throws ClassCastException unless gamePlayer is a GamePlayer; the repository result is
     * returned as is.
     */
    protected fun process(parameter: GamePlayerParams): Single<Any?> {
        return gameRepository.updatePlayer(parameter.gamePlayer as GamePlayer)
    }
}
