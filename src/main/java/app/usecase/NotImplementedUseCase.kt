package app.usecase

import io.reactivex.Single
import repository.RoundRepository
import usecases.RoomSyncUseCase

class NotImplementedUseCase : RoomSyncUseCase<ConfigMarker?, Long?>() {
    lateinit var repository: RoundRepository

    override fun buildSingle(parameter: ConfigMarker?): Single<Long?> {
        return run(parameter)
    }

    protected fun run(parameter: ConfigMarker?): Single<Long?> {
        throw NullPointerException()
    }
}
