/*
 * Starts a live listener on invitations for the given key by delegating to the repository. Results
 * reach the callback until the caller removes the returned registration.
 */
package factory

import app.firestore.InvitationRepository
import app.observer.ResultCallback
import app.room2.IdEntityPair
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import net.weltanex.belotescore.data.firestore.FSInvitation

class InvitationListener @Inject constructor() {

    @Inject
    lateinit var invitationRepository: InvitationRepository

    fun listenInvitations(
        parameter: String,
        emitter: ResultCallback<IdEntityPair<FSInvitation>>
    ): ListenerRegistration =
        invitationRepository.observeInvitations(parameter, emitter)
}
