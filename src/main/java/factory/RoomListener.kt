package factory

import app.firestore.RoomRepository
import app.observer.ResultCallback
import com.google.firebase.firestore.ListenerRegistration

class RoomListener {

    lateinit var roomRepository: RoomRepository

    /**
     * The caller must remove the returned registration to stop updates.
     */
    fun listenRoom(parameter: RoomObserverKey, emitter: ResultCallback): ListenerRegistration =
        roomRepository.observeRoom(parameter.observerId, parameter.ownerId, emitter)
}
