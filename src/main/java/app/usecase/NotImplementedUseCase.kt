package app.usecase

import hg.g_2
import repository.RoundRepository
import usecases.RoomSyncUseCase

class NotImplementedUseCase : RoomSyncUseCase<ConfigMarker?, Long?>() {
    lateinit var repository: RoundRepository

    override fun buildSingle(parameter: ConfigMarker?): g_2<Long?> {
        return run(parameter)
    }

    protected fun run(parameter: ConfigMarker?): g_2<Long?> {
        throw NullPointerException()
    }
}
