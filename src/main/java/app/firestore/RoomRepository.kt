package app.firestore

import app.observer.ResultCallback
import app.room2.IdEntityPair
import com.google.firebase.firestore.ListenerRegistration
import io.reactivex.Single
import net.weltanex.belotescore.data.firestore.FSRoom
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Room

/**
 * The broadcast games' rooms in the cloud store: one document per broadcast game, holding the
 * game, its owner and the users allowed to follow it.
 */
interface RoomRepository {
    /** The newest rooms that userId may follow (only those of ownerId when given), kept up to date. */
    fun observeRoom(userId: String, ownerId: String?, observer: ResultCallback<List<IdEntityPair<FSRoom>>>): ListenerRegistration

    /** One room by its id (the id its invitation carries), kept up to date. */
    fun observeRoomByCode(roomId: String, observer: ResultCallback<FSRoom>): ListenerRegistration

    /** Lets observerId follow the room; emits the room id. */
    fun findRoomGames(roomId: String, observerId: String): Single<String>

    /** Stores a new room; emits its generated id. */
    fun createRoom(room: Room): Single<String>

    /** Writes the game's current state into its room; emits the room id. */
    fun updateRoom(roomId: String, game: Game): Single<String>

    /** Removes the room; emits its id. */
    fun deleteRoom(roomId: String): Single<String>
}
