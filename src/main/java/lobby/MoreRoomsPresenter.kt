/*
 * Drives the follow-games dialog in two separate steps: start loads the saved default player to
 * fill the nickname, and sendRequest signs in anonymously before running one access request per
 * code. The signed-in user's uid goes into both the request and AccessesObserver, so the view
 * learns which user the accepted games belong to. Results are split into codes with a found game
 * and codes without, while an error from the whole batch maps to a single view callback.
 */
package lobby

import app.firestore.NetworkException
import app.firestore.UnknownAccessCodeException
import app.game.AnonymousSignIn
import app.observer.LoggingObserver
import app.observer.ResultListener
import app.room2.AccessCodeEntry
import app.usecase.SavedPlayerLoader
import app.view.ViewPresenter
import factory.RequestAccessesUseCase
import factory.RoomInvitation
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Player
import timber.log.Timber

/**
 * Presenter of the follow-more-games dialog: the default player's name, then one request per
 * access code, answered as the games let in and the codes refused.
 */
class MoreRoomsPresenter @Inject constructor() : ViewPresenter<LobbyView>(), PlayerSearchContract {

    @Inject lateinit var authenticationManager: AnonymousSignIn
    @Inject lateinit var requestAccessesUseCase: RequestAccessesUseCase
    @Inject lateinit var getDefaultPlayerUseCase: SavedPlayerLoader

    override fun start() {
        getDefaultPlayerUseCase.execute(object : ResultListener<Any> {
            // The loader's result arrives as Any holding a Kotlin Result; a failed result or a
            // null player leaves the view untouched.
            override fun onSuccess(data: Any) {
                (data as Result<Player?>).getOrNull()?.let { view?.onPlayerFollowed(it) }
            }

            override fun onError(e: Throwable) {
                Timber.d(e)
            }
        })
    }

    override fun sendRequest(accessCodes: List<String>, nickname: String, followBackOwner: Boolean) {
        // Sign-in comes first because the request needs the user's uid; a failed sign-in reports
        // onInvitationFailed and sends nothing.
        authenticationManager.signIn(
            { user, _ ->
                requestAccessesUseCase.execute(
                    RoomInvitation(accessCodes, user.uid, nickname, followBackOwner),
                    AccessesObserver(user.uid, followBackOwner)
                )
            },
            { view?.onInvitationFailed() }
        )
    }

    private inner class AccessesObserver(private val userId: String, private val followBackOwner: Boolean) :
        LoggingObserver<List<Pair<Boolean, AccessCodeEntry>>>() {
        override fun onSuccess(t: List<Pair<Boolean, AccessCodeEntry>>) {
            // A code whose game was found is paired with that room's id; the others are refused.
            val accepted = t.mapNotNull { entry -> entry.second.data?.let { Pair(entry.second.accessCode, it.id) } }
            // The two lists split the entries by whether data is null: codes A and B, with only
            // A's game found, give accepted [(A, roomId)] and refused [B].
            val refused = t.filter { it.second.data == null }.map { it.second.accessCode }
            view?.onAccessCodesSubmitted(userId, accepted, refused)
        }

        override fun onError(e: Throwable) {
            when {
                e is UnknownAccessCodeException -> view?.onWrongAccessCode()
                // A NetworkException counts as an earlier denial only when followBackOwner is
                // false; with it true the same error falls through to onInvitationFailed.
                !followBackOwner && e is NetworkException -> view?.onRequestDenied()
                else -> view?.onInvitationFailed()
            }
            super.onError(e)
        }
    }
}
