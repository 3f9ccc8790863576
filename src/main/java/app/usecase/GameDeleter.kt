/*
 * Deletes a game by id through the score repository and emits the Int that the repository returns.
 */
package app.usecase

import io.reactivex.Single
import javax.inject.Inject
import repository.PlayerScoreRepository
import usecases.UseCase

class GameDeleter @Inject constructor() : UseCase<Number, Int>() {
    @Inject lateinit var gameRepository: PlayerScoreRepository

    override fun createSingle(parameter: Number): Single<Int> {
        return deleteGame(parameter)
    }

    @Suppress("UNCHECKED_CAST")
    protected fun deleteGame(parameter: Number): Single<Int> {
        // toInt narrows any Number. A fractional id is truncated, and a Long beyond Int range
        // wraps around.
        return gameRepository.deleteById(parameter.toInt()) as Single<Int>
    }
}
