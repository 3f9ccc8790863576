/*
 * Runs the lobby screen where a player follows games by access code. It loads the saved player's
 * name and lists recent rooms through a live listener. It also turns access requests into
 * invitations sent under an anonymous sign-in. Results come back through three inner observers,
 * which drive the view. A request that is not granted at once leads to a listener on the room's
 * invitation, which runs until the player is accepted or finally denied. The two stored
 * registrations are the only listener state, and they are released in deactivate, destroy or on a
 * final answer.
 */
package app.lobby

import app.firestore.NetworkException
import app.firestore.UnknownAccessCodeException
import app.game.AnonymousSignIn
import app.observer.LoggingObserver
import app.observer.ResultCallback
import app.observer.ResultListener
import app.room2.AccessCodeEntry
import app.room2.IdEntityPair
import app.usecase.SavedPlayerLoader
import app.view.ViewPresenter
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.ListenerRegistration
import factory.InvitationCreateUseCase
import factory.InvitationListener
import factory.RequestAccessesUseCase
import factory.RoomInvitation
import factory.RoomListener
import factory.RoomObserverKey
import javax.inject.Inject
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.firestore.FSRoom
import net.weltanex.belotescore.data.models.Player
import timber.log.Timber

class LobbyPresenter @Inject constructor() : ViewPresenter<GamesFollowingView>(), FollowingPresenter {

    @Inject lateinit var authenticationManager: AnonymousSignIn
    @Inject lateinit var observeRecentRoomUseCase: RoomListener
    @Inject lateinit var requestAccessesUseCase: RequestAccessesUseCase
    @Inject lateinit var requestAccessUseCase: InvitationCreateUseCase
    @Inject lateinit var observeInvitationUseCase: InvitationListener
    @Inject lateinit var getDefaultPlayerUseCase: SavedPlayerLoader

    /**
     * Set by observeRecentRooms and removed in deactivate, so the recent-room listener only runs
     * while the screen is active.
     */
    private var recentRoomsRegistration: ListenerRegistration? = null
    /**
     * Holds at most one invitation listener. It is replaced in observeInvitation and removed on a
     * final answer or in destroy.
     */
    private var invitationRegistration: ListenerRegistration? = null

    /** The Follow tab starts with the default player's name filled in and the recent rooms listed. */
    override fun start() {
        loadDefaultPlayer()
        observeRecentRooms()
    }

    override fun loadDefaultPlayer() {
        getDefaultPlayerUseCase.execute(object : ResultListener<Any> {
            override fun onSuccess(data: Any) {
                (data as Result<Player?>).getOrNull()?.let { view?.showPlayerName(it) }
            }

            override fun onError(e: Throwable) {
                Timber.d(e)
            }
        })
    }

    /**
     * Only the recent-room listener stops here, so a pending invitation keeps being watched until
     * destroy.
     */
    override fun deactivate() {
        super.deactivate()
        recentRoomsRegistration?.remove()
    }

    override fun destroy() {
        super.destroy()
        invitationRegistration?.remove()
    }

    override fun requestAccess(accessCode: String, nickname: String, followingEnabled: Boolean) {
        // Signing in first supplies the uid that the invitation is filed under. A sign-in failure
        // shows the generic invitation error.
        authenticationManager.signIn(
            { user, _ -> requestAccessWithUser(accessCode, nickname, followingEnabled, user) },
            { view?.showInvitationError() }
        )
    }

    override fun requestMultipleAccess(accessCodes: List<String>, nickname: String, followingEnabled: Boolean) {
        authenticationManager.signIn(
            { user, _ -> requestAccessesWithUser(accessCodes, nickname, followingEnabled, user) },
            { view?.showInvitationError() }
        )
    }

    override fun observeRecentRooms() {
        super.observeRecentRooms()
        // Without a signed-in user no listener is registered and the list just shows as empty.
        val user = authenticationManager.getCurrentUser()
        if (user != null) {
            view?.showLoading()
            val callback = object : ResultCallback<List<IdEntityPair<FSRoom>>> {
                override fun onSuccess(t: List<IdEntityPair<FSRoom>>) {
                    // The listener can fire again with each change, so the view may switch between
                    // rooms and the empty state.
                    if (t.isNotEmpty()) {
                        view?.showRooms(t)
                    } else {
                        view?.showNoItems()
                    }
                }

                override fun onError(e: Throwable) {
                    view?.showDownloadFailure()
                }
            }
            // The registration is kept so deactivate can stop the listener.
            recentRoomsRegistration = observeRecentRoomUseCase.listenRoom(RoomObserverKey(user.uid), callback)
        } else {
            view?.showNoItems()
        }
    }

    private fun requestAccessWithUser(accessCode: String, nickname: String, followingEnabled: Boolean, user: FirebaseUser) {
        val invitation = RoomInvitation(listOf(accessCode), user.uid, nickname, followingEnabled)
        requestAccessUseCase.execute(invitation, SingleAccessObserver(user, accessCode, followingEnabled))
    }

    private fun requestAccessesWithUser(accessCodes: List<String>, nickname: String, followingEnabled: Boolean, user: FirebaseUser) {
        val invitation = RoomInvitation(accessCodes, user.uid, nickname, followingEnabled)
        requestAccessesUseCase.execute(invitation, AccessesObserver(user, accessCodes, followingEnabled))
    }

    private fun observeInvitation(userId: String, roomId: String) {
        view?.showWaitingForOwner()
        // Removing the old listener first keeps only the newest room's invitation being watched.
        invitationRegistration?.remove()
        invitationRegistration = observeInvitationUseCase.listenInvitations(roomId, InvitationObserver(userId))
    }

    private inner class InvitationObserver(private val userId: String) : ResultCallback<IdEntityPair<FSInvitation>> {
        override fun onSuccess(t: IdEntityPair<FSInvitation>) {
            handleInvitation(t)
        }

        // Stops observing as soon as the request has been accepted or finally denied
        private fun handleInvitation(invitationResult: IdEntityPair<FSInvitation>) {
            when {
                // Acceptance wins even if the uid is also in the denied list. A denial is final
                // only once the uid has left the requesting list. For example, denied [u] with
                // requesting [u] keeps waiting, while denied [u] with requesting [] reports false
                // and stops listening.
                invitationResult.entity.acceptedUserIds.contains(userId) -> {
                    view?.onInvitationResponse(true, invitationResult)
                    invitationRegistration?.remove()
                }
                invitationResult.entity.deniedUserIds.contains(userId) && !invitationResult.entity.requestingUserIds.contains(userId) -> {
                    view?.onInvitationResponse(false, invitationResult)
                    invitationRegistration?.remove()
                }
            }
        }

        /**
         * The listener is not removed on error.
         */
        override fun onError(e: Throwable) {
            view?.showInvitationError()
        }
    }

    private inner class SingleAccessObserver(
        private val user: FirebaseUser, private val accessCode: String, val followingEnabled: Boolean
    ) : LoggingObserver<Pair<Boolean, AccessCodeEntry>>() {
        override fun onSuccess(t: Pair<Boolean, AccessCodeEntry>) {
            handleResult(t)
        }

        override fun onError(e: Throwable) {
            // Checks run in order, so an unknown code is reported even when following is disabled.
            // A network error counts as a denial only when following is off.
            when {
                e is UnknownAccessCodeException -> view?.showWrongAccessCodes(listOf(accessCode))
                !followingEnabled && e is NetworkException -> view?.showRequestDenied()
                else -> view?.showInvitationError()
            }
            // The parent is still called after the view is updated.
            super.onError(e)
        }

        private fun handleResult(result: Pair<Boolean, AccessCodeEntry>) {
            val entity = result.second.data
            if (entity != null) {
                // true answers the view as accepted at once. false starts watching the invitation
                // of the room with entity.id. An entry with null data does nothing.
                if (result.first) {
                    view?.onInvitationResponse(true, entity)
                } else {
                    observeInvitation(user.uid, entity.id)
                }
            }
        }
    }

    private inner class AccessesObserver(
        private val user: FirebaseUser, private val accessCodes: List<String>, private val followingEnabled: Boolean
    ) : LoggingObserver<List<Pair<Boolean, AccessCodeEntry>>>() {
        override fun onSuccess(t: List<Pair<Boolean, AccessCodeEntry>>) {
            handleAccesses(t)
        }

        override fun onError(e: Throwable) {
            when {
                // The whole list of codes is reported, not just the failing one.
                e is UnknownAccessCodeException -> view?.showWrongAccessCodes(accessCodes)
                !followingEnabled && e is NetworkException -> view?.showRequestDenied()
                else -> view?.showInvitationError()
            }
            super.onError(e)
        }

        private fun handleAccesses(dataList: List<Pair<Boolean, AccessCodeEntry>>) {
            // A local copy keeps the null check valid for the whole block.
            val view = view
            if (view != null) {
                val userId = user.uid
                // Entries are split by whether data is null. For example, code A with room r1 and
                // code B with no data give accepted [(A, r1)] and denied [B].
                val acceptedRoomIds = dataList
                    .mapNotNull { entry -> entry.second.data?.let { Pair(entry.second.accessCode, it.id) } }
                val deniedAccessCodes = dataList
                    .filter { it.second.data == null }
                    .map { it.second.accessCode }
                view.onAccessGranted(userId, acceptedRoomIds, deniedAccessCodes.toMutableList<String?>())
            }
        }
    }

}
