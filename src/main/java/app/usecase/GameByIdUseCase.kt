/*
 * Casts the parameter to Int and hands it to the repository's deleteRound, returning that call's
 * Single unchanged; a non-Int parameter fails the cast.
 */
package app.usecase

import io.reactivex.Single
import javax.inject.Inject
import repository.PlayerScoreRepository
import usecases.UseCase

class GameByIdUseCase @Inject constructor() : UseCase<Any?, Any?>() {

    @Inject
    lateinit var gameRepository: PlayerScoreRepository

    override fun createSingle(parameter: Any?): Single<*> {
        return findGame(parameter as Int)
    }

    protected fun findGame(id: Int): Single<*> {
        return gameRepository.deleteRound(id)
    }
}
