package app.firestore

import app.observer.ResultCallback
import app.room2.IdEntityPair
import bh.x_2
import ch.s0_2
import ch.v_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.Single
import javax.inject.Inject
import mapping.MapConverter
import net.weltanex.belotescore.data.firestore.FSRoom
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Room
import repository.BackgroundRepository

class FirestoreRoomRepository : BackgroundRepository(), RoomRepository {
    @Inject
    lateinit var firebaseFirestore: FirebaseFirestore

    override fun observeRooms(
        userId: String,
        ownerId: String?,
        observer: ResultCallback
    ): ListenerRegistration {
        // Only rooms whose observerIds contain userId are listed; ownerId, when given, narrows
        // them further.
        var collection = firebaseFirestore.collection("scb_rooms")
            .whereArrayContains("observerIds", userId)

        if (ownerId != null) {
            collection = collection.whereEqualTo("ownerId", ownerId)
        }
        // Newest three rooms by timestamp; the listener keeps firing until the returned
        // registration is removed.
        return collection
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .limit(3L)
            .addSnapshotListener { snapshots, e -> handleRoomsSnapshot(observer, snapshots, e) }
    }

    private fun handleRoomsSnapshot(
        observer: ResultCallback,
        snapshots: QuerySnapshot?,
        e: FirebaseFirestoreException?
    ) {
        // On error the observer gets only onError and the snapshot is ignored.
        if (e != null) {
            observer.onError(e)
            return
        }
        if (snapshots != null) {
            // Documents without data are skipped instead of failing the whole list.
            val roomIdEntityPairs = snapshots.documents?.mapNotNull {
                it.data?.let { data ->
                    IdEntityPair(
                        it.id, MapConverter.fromMap(data, FSRoom::class.java)
                    )
                }
            }
            // A null snapshot produces no callback.
            roomIdEntityPairs?.let { v_2.D0(it) }?.let {
                observer.onSuccess(
                    it
                )
            }
        }
    }

    override fun observeRoom(roomId: String, observer: ResultCallback): ListenerRegistration {
        return firebaseFirestore.collection("scb_rooms")
            .document(roomId)
            .addSnapshotListener { snapshot, e -> handleRoomSnapshot(observer, snapshot, e) }
    }

    private fun handleRoomSnapshot(
        observer: ResultCallback,
        snapshot: DocumentSnapshot?,
        e: FirebaseFirestoreException?
    ) {
        if (e != null) {
            observer.onError(e)
            return
        }
        // A missing document or data that does not convert produces no callback at all.
        if (snapshot != null) {
            val data = snapshot.data
            data?.let {
                val room = MapConverter.fromMap(it, FSRoom::class.java)
                if (room != null) {
                    observer.onSuccess(room)
                }
            }
        }
    }

    override fun addObserver(roomId: String, newObservers: String) =
        execute { addObserverToRoom(roomId, newObservers) }

    override fun createRoom(room: Room) = execute {
        insertRoom(room)
    }

    override fun updateGame(
        roomId: String,
        game: Game
    ): Single {
        return execute {
            saveGame(roomId, game)
        }
    }

    /**
     * Only game and modificationTimestamp are written; other fields stay as they are. update fails
     * if the room document does not exist.
     */
    private fun saveGame(id: String, game: Game): String {
        val data = s0_2.m(
            x_2.a(
                "game",
                MapConverter.toStorable(game)
            ), x_2.a("modificationTimestamp", Timestamp.now())
        )
        // Tasks.await blocks and must not run on the main thread, so this is only reached through
        // execute.
        Tasks.await(firebaseFirestore.collection("scb_rooms").document(id).update(data))
        return id
    }

    private fun addObserverToRoom(roomId: String, newObservers: String): String {
        // arrayUnion adds the id only if absent, so repeated calls never create duplicates.
        val data = s0_2.f(x_2.a("observerIds", FieldValue.arrayUnion(newObservers)))
        val doc = firebaseFirestore.collection("scb_rooms").document(roomId).update(data)
        Tasks.await(doc)
        return roomId
    }

    private fun insertRoom(room: Room): String {
        // add lets Firestore generate the document id, which is returned to the caller.
        val reference =
            Tasks.await(firebaseFirestore.collection("scb_rooms").add(MapConverter.toStorable(room)))
        return reference.id
    }
}
