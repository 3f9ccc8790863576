package factory

/** The room DeleteRoomUseCase removes from the cloud store. */
class DeleteRoomParams(val roomId: String)
