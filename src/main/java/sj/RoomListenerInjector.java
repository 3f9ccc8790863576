/*
 * Writes the given RoomRepository into a RoomListener's roomRepository field, replacing any value
 * set before.
 */
package sj;

public abstract class RoomListenerInjector {

    public static void inject(RoomListener o, app.firestore.RoomRepository arg1) {
        o.roomRepository = arg1;
    }
}
