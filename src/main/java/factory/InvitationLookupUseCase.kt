package factory

import app.firestore.InvitationRepository
import io.reactivex.Observable
import usecases.UseCase

class InvitationLookupUseCase : UseCase<String, Invitation?>() {

    lateinit var invitationRepository: InvitationRepository

    override fun execute(parameter: String): Observable<Invitation?> {
        return invitationRepository.findByAccessCode(parameter)
    }
}
