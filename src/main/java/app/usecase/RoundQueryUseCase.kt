package app.usecase

import io.reactivex.Single
import javax.inject.Inject
import repository.RoundRepository
import usecases.UseCase

class RoundQueryUseCase @Inject constructor() : UseCase<Any?, Any?>() {

    @Inject
    lateinit var roundRepository: RoundRepository

    override fun createSingle(parameter: Any?): Single<*> {
        return findRounds(parameter as RoundLookupParams)
    }

    /**
     * Both ids and the timestamp pass straight through; null ids reach findTopRounds unchanged.
     */
    protected fun findRounds(parameter: RoundLookupParams): Single<*> {
        return roundRepository.findTopRounds(parameter.firstId, parameter.secondId, parameter.timestamp)
    }
}
