package factory

import app.firestore.InvitationRepository
import app.firestore.NetworkException
import app.firestore.UnknownAccessCodeException
import io.reactivex.Observable
import usecases.UseCase

class InvitationCreateUseCase : UseCase<RoomInvitation, Boolean?>() {

    lateinit var invitationRepository: InvitationRepository

    /**
     * Only the first access code is used. Failures retry at most twice, since RxJava counts times
     * from 1. Unknown codes and network errors are not retried.
     */
    override fun execute(parameter: RoomInvitation): Observable<Boolean?> =
        invitationRepository.createInvitation(
            parameter.accessCodes[0], parameter.userId, parameter.nickname, parameter.enabled
        ).retry { times, throwable ->
            times < 3 && throwable !is UnknownAccessCodeException &&
                    throwable !is NetworkException
        }
}
