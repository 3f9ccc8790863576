package app.firestore

import app.observer.ResultCallback
import app.room2.AccessCodeEntry
import app.room2.IdEntityPair
import com.google.firebase.firestore.ListenerRegistration
import io.reactivex.Single
import net.weltanex.belotescore.data.firestore.FSInvitation

/**
 * The invitations in the cloud store: one per room, under the room's id, holding its access code
 * and the users who asked to follow the game, were accepted or were denied.
 */
interface InvitationRepository {
    /** Stores the invitation of a new room; emits the room id. */
    fun saveInvitation(roomId: String, invitation: FSInvitation): Single<String>

    /**
     * Asks the owner of the game with accessCode to let userId (shown as nickname) follow it.
     * Emits (already accepted, the code with the invitation's room id and invitation). Fails with
     * [UnknownAccessCodeException] when no game has the code, and with [NetworkException] when
     * the owner denied this user before and resend is false.
     */
    fun createInvitation(accessCode: String, userId: String, nickname: String, resend: Boolean): Single<Pair<Boolean, AccessCodeEntry>>

    /** The invitation of the room, kept up to date. */
    fun observeInvitations(roomId: String, observer: ResultCallback<IdEntityPair<FSInvitation>>): ListenerRegistration

    /** The invitation of the room; fails with [FirestoreNotFoundException] when there is none. */
    fun findByAccessCode(roomId: String): Single<FSInvitation>

    /** Tells the owner that one more follower is watching the room; emits the room id. */
    fun respondToInvitation(roomId: String): Single<String>

    /** The owner's answer to userId's request: accepted or denied. Emits the room id. */
    fun saveInvitationStatus(roomId: String, userId: String, allowed: Boolean): Single<String>
}
