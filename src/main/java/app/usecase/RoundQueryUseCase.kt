package app.usecase

import io.reactivex.Single
import repository.RoundRepository
import javax.inject.Inject
import usecases.UseCase

class RoundQueryUseCase @Inject constructor() : UseCase<Any?, Any?>() {

    @Inject lateinit var roundRepository: RoundRepository

    override fun createSingle(parameter: Any?): Single<Any?> {
        return findRounds(parameter as RoundLookupParams)
    }

    /**
     * Both ids and the timestamp pass straight through; null ids reach findRound unchanged.
     */
    protected fun findRounds(parameter: RoundLookupParams): Single<Any?> {
        @Suppress("UNCHECKED_CAST")
        return roundRepository.findRound(parameter.firstId, parameter.secondId, parameter.timestamp) as Single<Any?>
    }
}
