package app.usecase

import io.reactivex.Single
import javax.inject.Inject
import net.weltanex.belotescore.data.models.GamesObserver
import repository.GamesObserverDao
import usecases.UseCase

class GamesObserverUseCase @Inject constructor() : UseCase<GamesObserver, Any?>() {

    @Inject
    lateinit var gamesObserverRepository: GamesObserverDao

    override fun createSingle(parameter: GamesObserver): Single<*> {
        // Revokes the follower's rights: the row goes; the result is the number of rows deleted.
        return observeGames(parameter)
    }

    protected fun observeGames(observer: GamesObserver): Single<*> {
        return gamesObserverRepository.delete2(observer)
    }
}
