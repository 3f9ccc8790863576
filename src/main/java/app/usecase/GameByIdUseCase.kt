package app.usecase

import io.reactivex.Single
import repository.PlayerScoreRepository
import usecases.UseCase

class GameByIdUseCase : UseCase() {

    lateinit var gameRepository: PlayerScoreRepository

    /**
     * The parameter must be an Int id; other types throw ClassCastException.
     */
    override fun createSingle(parameter: Any?): Single<Any?> {
        return findGame(parameter as Int)
    }

    protected fun findGame(id: Int): Single<Any?> {
        return gameRepository.deleteRound(id)
    }
}
