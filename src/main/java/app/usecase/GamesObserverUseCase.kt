package app.usecase

import hg.g_2
import javax.inject.Inject
import net.weltanex.belotescore.data.models.GamesObserver
import repository.GamesObserverDao
import usecases.UseCase

class GamesObserverUseCase : UseCase() {

    @Inject
    open lateinit var gamesObserverRepository: GamesObserverDao

    override fun createSingle(parameter: Any?): g_2<*> {
        // The parameter must be a GamesObserver; the result is whatever the DAO's save emits.
        return observeGames(parameter as GamesObserver)
    }

    protected fun observeGames(observer: GamesObserver): g_2<*> {
        return gamesObserverRepository.save(observer)
    }
}
