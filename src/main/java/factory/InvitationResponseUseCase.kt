package factory

import app.firestore.InvitationRepository
import io.reactivex.Observable
import usecases.UseCase

class InvitationResponseUseCase : UseCase<String, Boolean?>() {

    lateinit var invitationRepository: InvitationRepository

    /**
     * The access code is forwarded unchanged to respondToInvitation.
     */
    override fun execute(parameter: String): Observable<Boolean?> =
        invitationRepository.respondToInvitation(parameter)
}
