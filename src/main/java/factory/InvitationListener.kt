package factory

import app.firestore.InvitationRepository
import app.observer.ResultCallback
import com.google.firebase.firestore.ListenerRegistration

class InvitationListener {

    lateinit var invitationRepository: InvitationRepository

    /**
     * The caller owns the returned registration and must remove it to stop emitter callbacks.
     */
    fun listenInvitations(
        parameter: String,
        emitter: ResultCallback
    ): ListenerRegistration =
        invitationRepository.observeInvitations(parameter, emitter)
}
