/*
 * Static setter that puts the given RoomRepository in a DeleteRoomUseCase's remoteRoomRepository
 * field.
 */
package sj;

public abstract class DeleteRoomUseCaseInjector {

    public static void inject(DeleteRoomUseCase o, app.firestore.RoomRepository arg1) {
        o.remoteRoomRepository = arg1;
    }
}
