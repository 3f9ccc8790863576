/*
 * Sets a RoomCodeListener's roomRepository field to the RoomRepository passed in; calling again
 * overwrites it.
 */
package sj;

public abstract class RoomCodeListenerInjector {

    public static void inject(RoomCodeListener o, app.firestore.RoomRepository arg1) {
        o.roomRepository = arg1;
    }
}
