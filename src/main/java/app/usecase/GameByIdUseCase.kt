package app.usecase

import hg.g_2
import repository.PlayerScoreRepository
import usecases.UseCase

class GameByIdUseCase : UseCase() {

    lateinit var gameRepository: PlayerScoreRepository

    /**
     * The parameter must be an Int id; other types throw ClassCastException.
     */
    override fun createSingle(parameter: Any?): g_2<Any?> {
        return findGame(parameter as Int)
    }

    protected fun findGame(id: Int): g_2<Any?> {
        return gameRepository.deleteRound(id)
    }
}
