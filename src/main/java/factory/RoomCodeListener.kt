/*
 * Opens a live listener on a room found by code and forwards each room to the callback until the
 * returned registration is removed.
 */
package factory

import app.firestore.RoomRepository
import app.observer.ResultCallback
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import net.weltanex.belotescore.data.firestore.FSRoom

class RoomCodeListener @Inject constructor() {
    @Inject
    lateinit var roomRepository: RoomRepository

    fun listenRoomByCode(parameter: String, emitter: ResultCallback<FSRoom>): ListenerRegistration =
        roomRepository.observeRoomByCode(parameter, emitter)
}
