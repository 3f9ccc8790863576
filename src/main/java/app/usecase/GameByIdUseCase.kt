package app.usecase

import io.reactivex.Single
import repository.PlayerScoreRepository
import javax.inject.Inject
import usecases.UseCase

class GameByIdUseCase @Inject constructor() : UseCase<Any?, Any?>() {

    @Inject lateinit var gameRepository: PlayerScoreRepository

    /**
     * The parameter must be an Int id; other types throw ClassCastException.
     */
    override fun createSingle(parameter: Any?): Single<Any?> {
        return findGame(parameter as Int)
    }

    protected fun findGame(id: Int): Single<Any?> {
        @Suppress("UNCHECKED_CAST")
        return gameRepository.deleteRound(id) as Single<Any?>
    }
}
