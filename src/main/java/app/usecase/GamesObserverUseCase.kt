package app.usecase

import io.reactivex.Single
import javax.inject.Inject
import net.weltanex.belotescore.data.models.GamesObserver
import repository.GamesObserverDao
import usecases.UseCase

class GamesObserverUseCase : UseCase() {

    @Inject
    open lateinit var gamesObserverRepository: GamesObserverDao

    override fun createSingle(parameter: Any?): Single<*> {
        // The parameter must be a GamesObserver; the result is whatever the DAO's save emits.
        return observeGames(parameter as GamesObserver)
    }

    protected fun observeGames(observer: GamesObserver): Single<*> {
        return gamesObserverRepository.save(observer)
    }
}
