/*
 * RoomSyncUseCase runs the UseCase Single and, once it succeeds, passes the game id to the
 * injected RoundSpeaker's setCurrentPosition. The same result is then delivered to the observer on
 * the UI scheduler.
 */
package usecases

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.functions.BiFunction
import app.game.RoundSpeaker
import javax.inject.Inject

abstract class RoomSyncUseCase<P, R> : UseCase<P, R>() {
    @Inject
    lateinit var remoteRoomSynchronisationManager: RoundSpeaker

    /**
     * builderParams must be both a P and a UseCaseInput. If the Single fails, setCurrentPosition
     * is never called and the error goes straight to the observer.
     */
    @Suppress("UNCHECKED_CAST")
    open fun synchroniseAndSubscribe(builderParams: UseCaseInput, disposableObserver: SingleObserver<*>) {
        (createSingle(builderParams as P) as Single<Any>)
                .flatMap { r ->
                    remoteRoomSynchronisationManager.setCurrentPosition(builderParams.gameId)
                    // The Unit exists only to pass through the combiner, which returns the
                    // original result unchanged.
                    Single.just(Unit).map { u -> FirstArgumentCombiner.apply(r, u) }
                }
                .observeOn(uiThread)
                .subscribeOn(executorThread)
                .subscribe(disposableObserver as SingleObserver<Any>)
    }

    private object FirstArgumentCombiner : BiFunction<Any, Unit, Any> {
        override fun apply(r: Any, u: Unit) = r
    }
}
