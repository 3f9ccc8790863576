package usecases

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.BiFunction
import app.game.RoundSpeaker

abstract class RoomSyncUseCase : UseCase() {
    lateinit var remoteRoomSynchronisationManager: RoundSpeaker

    open fun synchroniseAndSubscribe(builderParams: UseCaseInput, disposableObserver: Observer<Any>) {
        // After each value, the sync position is set to the game id. The original value, not the
        // Unit, then goes to the observer.
        createSingle(builderParams)
                .flatMap({
                    remoteRoomSynchronisationManager.setCurrentPosition(builderParams.gameId)
                    Observable.just(Unit)
                }, FirstArgumentCombiner)
                .observeOn(uiThread)
                .subscribeOn(executorThread)
                .subscribeWith(disposableObserver)
    }

    /**
     * Keeps the outer value and drops the inner Unit, so observers get the createSingle result.
     */
    private object FirstArgumentCombiner : BiFunction<Any, Unit, Any> {
        override fun apply(r: Any, u: Unit) = r
    }
}
