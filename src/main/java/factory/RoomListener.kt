/*
 * Opens a live room listener by passing the observer id and the owner id, which may be null, to
 * observeRoom. Lists of id and room pairs reach the callback until the registration is removed.
 */
package factory

import app.firestore.RoomRepository
import app.observer.ResultCallback
import app.room2.IdEntityPair
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import net.weltanex.belotescore.data.firestore.FSRoom

class RoomListener @Inject constructor() {

    @Inject
    lateinit var roomRepository: RoomRepository

    fun listenRoom(parameter: RoomObserverKey, emitter: ResultCallback<List<IdEntityPair<FSRoom>>>): ListenerRegistration =
        roomRepository.observeRoom(parameter.observerId, parameter.ownerId, emitter)
}
