package usecases

/** A use case's input that belongs to a game: RoomSyncUseCase syncs that game after the change. */
interface UseCaseInput {
    val gameId: Int?
}
