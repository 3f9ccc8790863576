/*
 * Deletes a remote room by the id in DeleteRoomParams and returns the repository's Single
 * unchanged.
 */
package factory

import app.firestore.RoomRepository
import io.reactivex.Single
import javax.inject.Inject
import usecases.UseCase

class DeleteRoomUseCase @Inject constructor() : UseCase<DeleteRoomParams, Any>() {

    @Inject
    lateinit var remoteRoomRepository: RoomRepository

    override fun createSingle(parameter: DeleteRoomParams): Single<out Any> =
        remoteRoomRepository.deleteRoom(parameter.roomId)
}
