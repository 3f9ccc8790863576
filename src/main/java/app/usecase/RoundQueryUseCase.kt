package app.usecase

import hg.g_2
import repository.RoundRepository
import usecases.UseCase

class RoundQueryUseCase : UseCase() {

    lateinit var roundRepository: RoundRepository

    override fun createSingle(parameter: Any?): g_2<Any?> {
        return findRounds(parameter as RoundLookupParams)
    }

    /**
     * Both ids and the timestamp pass straight through; null ids reach findRound unchanged.
     */
    protected fun findRounds(parameter: RoundLookupParams): g_2<Any?> {
        return roundRepository.findRound(parameter.firstId, parameter.secondId, parameter.timestamp)
    }
}
