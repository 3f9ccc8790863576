/*
 * Returns the DAO's getAll Single behind an unchecked cast. It adds no filtering, mapping or error
 * handling of its own, and it builds the Single each time the delayed use case calls
 * createCompletable.
 */
package app.usecase

import io.reactivex.Single
import javax.inject.Inject
import repository.GamesObserverDao
import usecases.DelayedUseCase
import net.weltanex.belotescore.data.models.GamesObserver

/**
 * Loads the followers' rights: every row of the games_observer table.
 */
class GamesObserverSync @Inject constructor() : DelayedUseCase<List<GamesObserver>>() {
    @Inject
    lateinit var gamesObserverRepository: GamesObserverDao

    @Suppress("UNCHECKED_CAST")
    override fun createCompletable(): Single<List<GamesObserver>> {
        return gamesObserverRepository.getAll() as Single<List<GamesObserver>>
    }
}
