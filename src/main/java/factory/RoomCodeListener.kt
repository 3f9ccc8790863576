package factory

import app.firestore.RoomRepository
import app.observer.ResultCallback
import com.google.firebase.firestore.ListenerRegistration

class RoomCodeListener {
    lateinit var roomRepository: RoomRepository

    /**
     * The caller must remove the returned registration to stop updates.
     */
    fun listenRoomByCode(parameter: String, emitter: ResultCallback): ListenerRegistration =
        roomRepository.observeRoomByCode(parameter, emitter)
}
