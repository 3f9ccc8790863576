/*
 * Takes a nullable config marker and has an injected round repository. Its single builder
 * delegates to run, which throws a NullPointerException on every call instead of returning a
 * Single.
 */
package app.usecase

import io.reactivex.Single
import repository.RoundRepository
import javax.inject.Inject
import usecases.RoomSyncUseCase

class NotImplementedUseCase @Inject constructor() : RoomSyncUseCase<ConfigMarker?, Long?>() {
    @Inject lateinit var repository: RoundRepository

    override fun createSingle(parameter: ConfigMarker?): Single<Long?> {
        return run(parameter)
    }

    protected fun run(parameter: ConfigMarker?): Single<Long?> {
        throw NullPointerException()
    }
}
