package app.usecase

import hg.g_2
import net.weltanex.belotescore.data.models.GamePlayer
import repository.PlayerScoreRepository
import usecases.RoomSyncUseCase

class GamePlayerUpdateHandler : RoomSyncUseCase() {

    lateinit var gameRepository: PlayerScoreRepository

    override fun createSingle(parameter: Any?): g_2<Any?> {
        return process(parameter as GamePlayerParams)
    }

    /**
     * Throws ClassCastException unless gamePlayer is a GamePlayer; the repository result is
     * returned as is.
     */
    protected fun process(parameter: GamePlayerParams): g_2<Any?> {
        return gameRepository.updatePlayer(parameter.gamePlayer as GamePlayer)
    }
}
