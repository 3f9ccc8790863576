package app.usecase

import io.reactivex.Single
import repository.RoundRepository
import usecases.UseCase

class RoundQueryUseCase : UseCase() {

    lateinit var roundRepository: RoundRepository

    override fun createSingle(parameter: Any?): Single<Any?> {
        return findRounds(parameter as RoundLookupParams)
    }

    /**
     * Both ids and the timestamp pass straight through; null ids reach findRound unchanged.
     */
    protected fun findRounds(parameter: RoundLookupParams): Single<Any?> {
        return roundRepository.findRound(parameter.firstId, parameter.secondId, parameter.timestamp)
    }
}
