/*
 * Passes the string to respondToInvitation and returns its Single string result unchanged, with no
 * retry or mapping.
 */
package factory

import app.firestore.InvitationRepository
import io.reactivex.Single
import javax.inject.Inject
import usecases.UseCase

class InvitationResponseUseCase @Inject constructor() : UseCase<String, String>() {

    @Inject
    lateinit var invitationRepository: InvitationRepository

    override fun createSingle(parameter: String): Single<String> =
        invitationRepository.respondToInvitation(parameter)
}
