package app.usecase

import hg.g_2
import javax.inject.Inject
import repository.PlayerRepository2
import usecases.UseCase

class GetPlayerUseCase : UseCase() {

    @Inject
    open lateinit var playerRepository: PlayerRepository2

    override fun createSingle(parameter: Any?): g_2<*> {
        // The parameter must be an Int position; any other type fails the cast.
        return loadPlayer(parameter as Int)
    }

    protected fun loadPlayer(index: Int): g_2<*> {
        return playerRepository.findPlayerByPosition(index)
    }
}
