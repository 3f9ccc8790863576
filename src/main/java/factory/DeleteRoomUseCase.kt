package factory

import app.firestore.RoomRepository
import io.reactivex.Observable
import usecases.UseCase

class DeleteRoomUseCase : UseCase<DeleteRoomParams, Any>() {

    /**
     * Must be assigned before execute, or lateinit access throws.
     */
    lateinit var remoteRoomRepository: RoomRepository

    override fun execute(parameter: DeleteRoomParams): Observable<Any> =
        remoteRoomRepository.deleteRoom(parameter.roomId)
}
