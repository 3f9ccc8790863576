/*
 * Looks up an invitation by access code and returns the repository's Single as is, with no retry
 * or mapping added.
 */
package factory

import app.firestore.InvitationRepository
import io.reactivex.Single
import javax.inject.Inject
import net.weltanex.belotescore.data.firestore.FSInvitation
import usecases.UseCase

class InvitationLookupUseCase @Inject constructor() : UseCase<String, FSInvitation>() {

    @Inject
    lateinit var invitationRepository: InvitationRepository

    override fun createSingle(parameter: String): Single<FSInvitation> {
        return invitationRepository.findByAccessCode(parameter)
    }
}
