package factory

import app.firestore.InvitationRepository
import app.firestore.UnknownAccessCodeException
import app.room2.AccessCodeEntry
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import usecases.UseCase

/**
 * Asks access to several games at once, one request per access code. A code that no game has
 * gives an entry without data (the follow screen counts it as refused) instead of failing the
 * others.
 */
class RequestAccessesUseCase @Inject constructor() : UseCase<RoomInvitation, List<Pair<Boolean, AccessCodeEntry>>>() {

    @Inject
    lateinit var repository: InvitationRepository

    override fun createSingle(parameter: RoomInvitation): Single<List<Pair<Boolean, AccessCodeEntry>>> =
        Observable.fromIterable(parameter.accessCodes).concatMapSingle { accessCode ->
            repository.createInvitation(accessCode, parameter.userId, parameter.nickname, parameter.enabled)
                .onErrorResumeNext { e: Throwable ->
                    if (e is UnknownAccessCodeException) Single.just(Pair(false, AccessCodeEntry(accessCode, null)))
                    else Single.error(e)
                }
        }.toList()
}
