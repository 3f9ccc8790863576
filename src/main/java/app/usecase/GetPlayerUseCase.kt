/*
 * Looks up a player by position. The untyped parameter is cast to Int in createSingle, so any
 * other value throws before a Single exists.
 */
package app.usecase

import io.reactivex.Single
import javax.inject.Inject
import repository.PlayerRepository2
import usecases.UseCase

class GetPlayerUseCase @Inject constructor() : UseCase<Any?, Any?>() {

    @Inject
    open lateinit var playerRepository: PlayerRepository2

    override fun createSingle(parameter: Any?): Single<*> {
        return loadPlayer(parameter as Int)
    }

    protected fun loadPlayer(index: Int): Single<*> {
        return playerRepository.findPlayerByPosition(index)
    }
}
