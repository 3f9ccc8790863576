/*
 * Creates an invitation from the first access code, the user id, the nickname and the enabled
 * flag. An empty accessCodes list throws IndexOutOfBoundsException.
 */
package factory

import app.firestore.InvitationRepository
import app.firestore.NetworkException
import app.firestore.UnknownAccessCodeException
import app.room2.AccessCodeEntry
import io.reactivex.Single
import javax.inject.Inject
import usecases.UseCase

class InvitationCreateUseCase @Inject constructor() : UseCase<RoomInvitation, Pair<Boolean, AccessCodeEntry>>() {

    @Inject
    lateinit var invitationRepository: InvitationRepository

    override fun createSingle(parameter: RoomInvitation): Single<Pair<Boolean, AccessCodeEntry>> =
        invitationRepository.createInvitation(
            parameter.accessCodes[0], parameter.userId, parameter.nickname, parameter.enabled
        ).retry { times: Int, throwable: Throwable ->
            times < 3 && throwable !is UnknownAccessCodeException &&
                    throwable !is NetworkException
        }
}
