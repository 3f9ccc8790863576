/*
 * Reads and writes rooms in the scb_rooms collection and invitations in scb_invitations, with one
 * invitation document per room id. Live queries attach Firestore snapshot listeners that turn each
 * snapshot into FSRoom or FSInvitation objects through fromMap and pass them to a ResultCallback;
 * the caller keeps the returned ListenerRegistration. One-off operations run inside execute from
 * BackgroundRepository, block on each Firestore task with Tasks.await, and are cast to a typed
 * Single, usually emitting the id of the document they touched. Access requests move a user id
 * between the requesting, accepted and denied arrays of an invitation.
 */
package app.firestore

import app.observer.ResultCallback
import app.room2.AccessCodeEntry
import app.room2.IdEntityPair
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
import mapping.fromMap
import mapping.toMap
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.firestore.FSRoom
import net.weltanex.belotescore.data.firestore.FSUser
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Room
import repository.BackgroundRepository

/**
 * Every execute result is cast to a Single of a concrete type, and those casts are unchecked.
 */
@Suppress("UNCHECKED_CAST")
class FirestoreRoomRepository : BackgroundRepository(), RoomRepository, InvitationRepository {
    /**
     * Field-injected, so it must be set before any method here touches Firestore.
     */
    @Inject
    lateinit var firebaseFirestore: FirebaseFirestore

    override fun observeRoom(
        userId: String,
        ownerId: String?,
        observer: ResultCallback<List<IdEntityPair<FSRoom>>>
    ): ListenerRegistration {
        // Only rooms whose observerIds array holds the user match. An ownerId adds an owner
        // filter, and the result is the three newest rooms by timestamp.
        var collection = firebaseFirestore.collection("scb_rooms")
            .whereArrayContains("observerIds", userId)

        if (ownerId != null) {
            collection = collection.whereEqualTo("ownerId", ownerId)
        }
        return collection
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .limit(3L)
            .addSnapshotListener { snapshots, e -> handleRoomsSnapshot(observer, snapshots, e) }
    }

    private fun handleRoomsSnapshot(
        observer: ResultCallback<List<IdEntityPair<FSRoom>>>,
        snapshots: QuerySnapshot?,
        e: FirebaseFirestoreException?
    ) {
        // An error is reported and nothing else is delivered for that snapshot.
        if (e != null) {
            observer.onError(e)
            return
        }
        if (snapshots != null) {
            // Documents without data are dropped instead of being delivered. An empty query still
            // produces a callback with an empty list.
            val roomIdEntityPairs = snapshots.documents?.mapNotNull {
                it.data?.let { data ->
                    IdEntityPair(
                        it.id, fromMap(data, FSRoom::class.java)
                    )
                }
            }
            roomIdEntityPairs?.let { it.toList() }?.let {
                observer.onSuccess(
                    it
                )
            }
        }
    }

    override fun observeRoomByCode(roomId: String, observer: ResultCallback<FSRoom>): ListenerRegistration {
        return firebaseFirestore.collection("scb_rooms")
            .document(roomId)
            .addSnapshotListener { snapshot, e -> handleRoomSnapshot(observer, snapshot, e) }
    }

    private fun handleRoomSnapshot(
        observer: ResultCallback<FSRoom>,
        snapshot: DocumentSnapshot?,
        e: FirebaseFirestoreException?
    ) {
        if (e != null) {
            observer.onError(e)
            return
        }
        // A missing document, or one that fromMap turns into null, produces no callback.
        if (snapshot != null) {
            val data = snapshot.data
            data?.let {
                val room = fromMap(it, FSRoom::class.java)
                if (room != null) {
                    observer.onSuccess(room)
                }
            }
        }
    }

    /**
     * Adds observerId to the room's observerIds array and emits roomId once the update is written.
     */
    override fun findRoomGames(roomId: String, observerId: String) =
        execute { addObserverToRoom(roomId, observerId) } as Single<String>

    /**
     * Emits the id that Firestore generated for the new room document.
     */
    override fun createRoom(room: Room) = execute {
        insertRoom(room)
    } as Single<String>

    override fun updateRoom(
        roomId: String,
        game: Game
    ): Single<String> {
        return execute {
            saveGame(roomId, game)
        } as Single<String>
    }

    override fun deleteRoom(roomId: String) = execute {
        // Blocks until the delete completes, then emits the same id.
        Tasks.await(firebaseFirestore.collection("scb_rooms").document(roomId).delete())
        roomId
    } as Single<String>

    private fun saveGame(id: String, game: Game): String {
        // Replaces only the game field and stamps a modification time. Firestore's update fails if
        // the room document does not exist.
        val data = mapOf(
            "game" to toMap(game),
            "modificationTimestamp" to Timestamp.now()
        )
        Tasks.await(firebaseFirestore.collection("scb_rooms").document(id).update(data))
        return id
    }

    private fun addObserverToRoom(roomId: String, newObservers: String): String {
        // arrayUnion leaves the array unchanged when the id is already present, so repeated calls
        // add no duplicates.
        val data = mapOf<String, Any>("observerIds" to FieldValue.arrayUnion(newObservers))
        val doc = firebaseFirestore.collection("scb_rooms").document(roomId).update(data)
        Tasks.await(doc)
        return roomId
    }

    private fun insertRoom(room: Room): String {
        val reference =
            Tasks.await(firebaseFirestore.collection("scb_rooms").add(toMap(room)))
        return reference.id
    }

    // ---- invitations: one document per room, under the room's id ----

    private fun invitations() = firebaseFirestore.collection("scb_invitations")

    override fun saveInvitation(roomId: String, invitation: FSInvitation) = execute {
        // set overwrites the whole invitation document for this room, creating it if it is absent.
        Tasks.await(invitations().document(roomId).set(toMap(invitation)))
        roomId
    } as Single<String>

    override fun createInvitation(
        accessCode: String,
        userId: String,
        nickname: String,
        resend: Boolean
    ) = execute { requestAccess(accessCode, userId, nickname, resend) } as Single<Pair<Boolean, AccessCodeEntry>>

    /**
     * An accepted user is let in at once; any other user is added to the requesting users (and
     * users, for the nickname) for the owner to answer.
     */
    private fun requestAccess(accessCode: String, userId: String, nickname: String, resend: Boolean): Pair<Boolean, AccessCodeEntry> {
        // Takes the first invitation with this access code that has data, and throws
        // UnknownAccessCodeException when none matches.
        val document = Tasks.await(invitations().whereEqualTo("accessCode", accessCode).get()).documents
            .firstOrNull { it.data != null } ?: throw UnknownAccessCodeException(accessCode)
        val invitation = fromMap(document.data!!, FSInvitation::class.java)
        // A user already in acceptedUserIds gets (true, entry) at once, with no write.
        if (invitation.acceptedUserIds.contains(userId)) {
            return Pair(true, AccessCodeEntry(accessCode, IdEntityPair(document.id, invitation)))
        }
        // A denied user is refused unless resend is true; in that case the request is written
        // again below.
        if (invitation.deniedUserIds.contains(userId) && !resend) {
            throw NetworkException("The owner of $accessCode denied this user")
        }
        val user = FSUser()
        user.id = userId
        user.nickname = nickname
        // Both arrays change in one update. arrayUnion on the user map skips the entry only when
        // an identical map is already present, so the same id with another nickname adds a second
        // entry.
        Tasks.await(
            invitations().document(document.id).update(
                mapOf<String, Any>(
                    "requestingUserIds" to FieldValue.arrayUnion(userId),
                    "users" to FieldValue.arrayUnion(toMap(user))
                )
            )
        )
        // Re-reads the document so the returned invitation includes this request. The false first
        // element means the user is not yet accepted.
        val requested = fromMap(Tasks.await(invitations().document(document.id).get()).data!!, FSInvitation::class.java)
        return Pair(false, AccessCodeEntry(accessCode, IdEntityPair(document.id, requested)))
    }

    override fun observeInvitations(
        roomId: String,
        observer: ResultCallback<IdEntityPair<FSInvitation>>
    ): ListenerRegistration {
        return invitations()
            .document(roomId)
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors go to the observer, and no data callback follows for that event.
                    observer.onError(e)
                } else {
                    // A missing invitation produces no callback.
                    snapshot?.data?.let {
                        observer.onSuccess(IdEntityPair(snapshot.id, fromMap(it, FSInvitation::class.java)))
                    }
                }
            }
    }

    override fun findByAccessCode(roomId: String) = execute {
        // The invitation is looked up by room id, which is its document key. A document without
        // data fails with FirestoreNotFoundException.
        val data = Tasks.await(invitations().document(roomId).get()).data
            ?: throw FirestoreNotFoundException("No invitation for room $roomId")
        fromMap(data, FSInvitation::class.java)
    } as Single<FSInvitation>

    override fun respondToInvitation(roomId: String) = execute {
        // The read only confirms the invitation exists. The single write is an atomic increment of
        // observersCount by one.
        val invitation = Tasks.await(invitations().document(roomId).get()).data
            ?.let { fromMap(it, FSInvitation::class.java) }
            ?: throw FirestoreNotFoundException("No invitation for room $roomId")
        Tasks.await(invitations().document(roomId).update(mapOf<String, Any>("observersCount" to FieldValue.increment(1))))
        roomId
    } as Single<String>

    /**
     * The user leaves the requesting users and joins the accepted or the denied ones (leaving the
     * other list).
     */
    override fun saveInvitationStatus(roomId: String, userId: String, allowed: Boolean) = execute {
        // Throws when the invitation is missing, so the update below never runs against an absent
        // document.
        val invitation = Tasks.await(invitations().document(roomId).get()).data
            ?.let { fromMap(it, FSInvitation::class.java) }
            ?: throw FirestoreNotFoundException("No invitation for room $roomId")
        // Example: allowed=true removes the user from requestingUserIds and deniedUserIds and adds
        // it to acceptedUserIds. allowed=false removes it from requesting and accepted and adds it
        // to denied.
        Tasks.await(
            invitations().document(roomId).update(
                mapOf<String, Any>(
                    "requestingUserIds" to FieldValue.arrayRemove(userId),
                    "acceptedUserIds" to if (allowed) FieldValue.arrayUnion(userId) else FieldValue.arrayRemove(userId),
                    "deniedUserIds" to if (allowed) FieldValue.arrayRemove(userId) else FieldValue.arrayUnion(userId)
                )
            )
        )
        roomId
    } as Single<String>
}
