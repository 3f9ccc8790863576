/*
 * Starts broadcasting a game when the stored broadcasting preference allows it. It signs in first,
 * then either reuses the game's linked remote room or creates a new one, and gives the resulting
 * access code to the view. The path runs from setGame through the sign-in callback to
 * joinOrCreateRoom, which either looks up the invitation or falls through to createRemoteGame. A
 * failed sign-in, a failed creation or a lookup error other than a missing room each end with
 * onBroadcastStopped.
 */
package app.sessions

import android.content.SharedPreferences
import android.content.res.Resources
import app.firestore.FirestoreNotFoundException
import app.game.AnonymousSignIn
import app.game.RoundSpeaker
import app.observer.LoggingObserver
import app.util2.isBroadcastingEnabled
import app.view.ViewPresenter
import broadcast.BroadcastPresenter as PlayerSearchContract
import broadcast.BroadcastView as LobbyView
import com.google.firebase.auth.FirebaseUser
import factory.CreateRoomUseCase
import factory.GameWithOwner
import factory.InvitationLookupUseCase
import javax.inject.Inject
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.models.Game

class RemoteGameStarter @Inject constructor() : ViewPresenter<LobbyView>(), PlayerSearchContract {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var createRemoteGameUseCase: CreateRoomUseCase

    @Inject
    lateinit var getInvitationUseCase: InvitationLookupUseCase

    @Inject
    lateinit var authenticationManager: AnonymousSignIn

    @Inject
    lateinit var remoteRoomSynchronisationManager: RoundSpeaker

    /**
     * When broadcasting is disabled, nothing is started and the view gets no callback at all.
     */
    override fun setGame(game: Game) {
        if (sharedPreferences.isBroadcastingEnabled(resources)) {
            authenticationManager.signIn(
                onSuccess = { user, isNewUser -> onAuthenticated(game, user, isNewUser) },
                onFailure = ::onAuthenticationFailed
            )
        }
    }

    private fun createRemoteGame(uid: String, game: Game) {
        createRemoteGameUseCase.execute(
            GameWithOwner(uid, game),
            object : LoggingObserver<Pair<String, String>>() {
                override fun onSuccess(value: Pair<String, String>) {
                    // The room id is handed to the round speaker before the code is shown.
                    // The true flag marks a newly created room.
                    remoteRoomSynchronisationManager.resultLiveData.postValue(value.second)
                    view?.onAccessCodeChanged(value.first, true)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onBroadcastStopped()
                }
            })
    }

    private fun joinOrCreateRoom(uid: String, game: Game) {
        val roomId = game.remoteRoomId
        // A null remoteRoomId means the game has no linked room yet, so the invitation lookup is
        // skipped.
        if (roomId == null) {
            createRemoteGame(uid, game)
            return
        }
        getInvitationUseCase.execute(
            roomId,
            object : LoggingObserver<FSInvitation>() {
                override fun onSuccess(value: FSInvitation) {
                    // If the invitation has no access code, the view is not called, so it keeps
                    // waiting with no code and no stop signal.
                    value.accessCode?.let {
                        view?.onAccessCodeChanged(it, false)
                    }
                }

                override fun onError(e: Throwable) {
                    // The linked room no longer exists, so a new one is created
                    if (e is FirestoreNotFoundException) {
                        createRemoteGame(uid, game)
                    } else {
                        // Only a missing room leads to creation. Other errors get the observer's
                        // default handling, and the view stops waiting for a code.
                        super.onError(e)
                        view?.onBroadcastStopped()
                    }
                }
            })
    }

    /**
     * Only the uid is passed on, as the owner of a new room or the caller of the lookup.
     */
    private fun onAuthenticated(game: Game, user: FirebaseUser, isNewUser: Boolean) {
        val uid = user.uid
        joinOrCreateRoom(uid, game)
    }

    /**
     * The exception is dropped here, and the view is told to stop, as it is when room creation
     * fails.
     */
    private fun onAuthenticationFailed(exception: Exception) {
        view?.onBroadcastStopped()
    }
}
