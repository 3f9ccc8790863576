package net.weltanex.belotescore.ui.activity.mutlifollow

import android.content.SharedPreferences
import app.game2.Game2
import app.model2.FollowedRemoteGames
import app.model2.FollowingPlayer
import app.observer.LoggingObserver
import app.observer.ResultCallback
import app.room2.IdEntityPair
import app.util2.FollowedRemoteGames as StoredFollowedGames
import app.util2.addAndNotify
import app.util2.setFollowedRemoteGames
import app.view.ViewPresenter
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import factory.InvitationListener
import factory.InvitationResponseUseCase
import factory.RoomCodeListener
import javax.inject.Inject
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.firestore.FSRoom
import logging.Logger

/**
 * Presenter implementation for [MultiFollowContract].
 *
 * This class is responsible for managing the business logic and data handling for the multi-follow feature.
 * It interacts with the data layer through use cases to follow games, handle invitations, and update the UI
 * via the [MultiFollowView].
 */
class MultiFollowPresenter @Inject constructor() : ViewPresenter<MultiFollowView>(), MultiFollowContract {

    /**
     * Room snapshot listeners are registered through this use case. Each registration is kept in
     * roomListeners under its invitation id.
     */
    @Inject
    lateinit var observeRoomUseCase: RoomCodeListener

    @Inject
    lateinit var notifyObservationUseCase: InvitationResponseUseCase

    @Inject
    lateinit var observeInvitationUseCase: InvitationListener

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Holds ids whose room delivered a game. Its size drives the limit of 32 in the activity.
     */
    private val acceptedInvitationIds: MutableSet<String> = mutableSetOf()

    override fun getAcceptedInvitationIds(): MutableSet<String> = acceptedInvitationIds

    /**
     * Keyed by invitation id, one entry per followed game in any state (loading, accepted,
     * denied). This map is what saveState persists and what the view shows.
     */
    val invitations: MutableMap<String, FollowingPlayer> = mutableMapOf()

    // Stores active Firestore listeners for room data
    private var roomListeners: MutableMap<String, ListenerRegistration> = mutableMapOf()
    // Stores active Firestore listeners for invitation status
    private var invitationListeners: MutableMap<String, ListenerRegistration> = mutableMapOf()

    /**
     * remaining = 2 allows two room observations: a first attempt and one retry after the
     * invitation is accepted. saveState runs right away, so the placeholders that observeRoom
     * writes synchronously are saved before any room loads.
     */
    override fun followRemoteGames(followedRemoteGamesForUserId: FollowedRemoteGames) {
        // For each game code provided, initiate an observation of the room
        followedRemoteGamesForUserId.accessCodesAndInvitationIds
            .forEach { accessCode ->
                observeRoom(
                    followedRemoteGamesForUserId.userId,
                    accessCode.first,  // Room Code
                    accessCode.second, // Invitation ID
                    remaining = 2
                )
            }
        // Persist the updated list of followed games
        saveState()
    }

    /**
     * Handles the success case of a room being followed.
     * This includes notifying that the invitation was accepted
     * and updating the UI state.
     */
    private fun onInvitationAccepted(
        game: Game2,
        displayName: String?,
        invitationId: String
    ) {
        // Notify that this user has accepted/is following the game
        acceptedInvitationIds.addAndNotify(invitationId) {
            notifyObservationUseCase.execute(invitationId, object :
                LoggingObserver<String>() {
                override fun onSuccess(t: String) {
                    Logger.info("Notify Room [$t] observer success")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Logger.error(t = e, message = "Notify Room observer failure")
                }
            })
        }
        // Add or update the game in the local list of followed games
        invitations[invitationId] = FollowingPlayer(
            invitationId,
            displayName,
            FollowStatus.ACCEPTED,
            game
        )
        // Each room snapshot replaces the entry with the latest game, so the list tracks live
        // changes.
        updateView()
    }

    /**
     * Saves the current list of followed games (access code and invitation ID) to SharedPreferences.
     */
    private fun saveState() {
        // Persists (displayName, invitationId) pairs for every entry, whatever its state. A null
        // display name goes through orEmpty.
        sharedPreferences.setFollowedRemoteGames(
            StoredFollowedGames(
                accessCodesAndInvitationIds = invitations.map { it.value.displayName.orEmpty() to it.value.invitationId }
                    .toTypedArray()
            )
        )
    }

    /**
     * Removes Firestore listeners associated with a specific invitationId.
     */
    private fun removeListeners(invitationId: String) {
        // An unknown id is a no-op. A known one is dropped from the map and detached.
        roomListeners.remove(invitationId)
            ?.remove()
        invitationListeners.remove(invitationId)
            ?.remove()
    }

    /**
     * The screen is gone: every room and invitation listener is detached, so none fires on.
     */
    override fun destroy() {
        super.destroy()
        (roomListeners.keys + invitationListeners.keys).forEach { removeListeners(it) }
    }

    /**
     * Updates the view with the current list of invitations.
     * Converts the internal map of invitations into a list and submits it to the UI.
     */
    fun updateView() {
        (view as MultiFollowView?)?.showRemoteGames(
            invitations.values.toList()
        )
    }

    /**
     * Listeners are detached so later snapshots cannot re-add the entry through
     * onInvitationAccepted.
     */
    override fun removeInvitation(invitationId: String) {
        // Remove the invitation from local data
        acceptedInvitationIds.remove(invitationId)
        invitations.remove(invitationId)
        removeListeners(invitationId)
        updateView()
        saveState()
    }

    /**
     * Observes a remote game room by its code.
     *
     * @param userId The unique ID of the current user.
     * @param displayName The room code or name to be displayed.
     * @param invitationId The unique ID for this game follow session.
     * @param remaining A counter for retry attempts on failure (e.g., permission denied).
     */
    override fun observeRoom(
        userId: String,
        displayName: String?,
        invitationId: String,
        remaining: Int
    ) {
        // At zero nothing happens and the entry keeps its previous state.
        if (remaining > 0) {
            // Create a temporary "following" state while the room is loading
            invitations[invitationId] = FollowingPlayer(invitationId, displayName)
            updateView()

            // Observe the room in Firestore
            roomListeners[invitationId] = observeRoomUseCase.listenRoomByCode(invitationId, object : ResultCallback<FSRoom> {
                // A room without a game is ignored and the entry stays in its loading state.
                override fun onSuccess(t: FSRoom) {
                    t.game?.let {
                        onInvitationAccepted(it, displayName, invitationId)
                    }
                }

                override fun onError(e: Throwable) {
                    handleObserveError(e, userId, displayName, invitationId, remaining)
                }
            })
        }
    }

    /**
     * Decides how to handle an error from a room listener.
     * If it's a permission error, it might mean the invitation is pending.
     * Otherwise, it's considered a general error.
     */
    private fun handleObserveError(
        e: Throwable,
        userId: String,
        displayName: String?,
        invitationId: String,
        remaining: Int
    ) {
        // Only PERMISSION_DENIED leads to watching the invitation. Any other error drops both
        // listeners.
        if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
            // Permission denied usually means the user is not (yet) an accepted follower.
            // Listen to the invitation document to see when the status changes to "ACCEPTED".
            invitationListeners[invitationId] = observeInvitationUseCase.listenInvitations(invitationId, object : ResultCallback<IdEntityPair<FSInvitation>> {
                override fun onSuccess(t: IdEntityPair<FSInvitation>) {
                    // Acceptance is checked first, so a user listed as both accepted and denied is
                    // retried.
                    if (t.entity.acceptedUserIds.contains(userId)) {
                        // User is now accepted, retry observing the room
                        invitationListeners[invitationId]?.remove()
                        // The decrement bounds the retries. A second denial after reaching 1 ends
                        // at 0.
                        observeRoom(userId, displayName, invitationId, remaining - 1)
                    } else if (t.entity.deniedUserIds.contains(userId) && !t.entity.requestingUserIds.contains(userId)) {
                        // User's request was denied, update state
                        invitationListeners[invitationId]?.remove()
                        // Reached only when denied and no longer requesting, so a renewed request
                        // keeps the entry pending.
                        val followingPlayer = FollowingPlayer(
                            invitationId = invitationId,
                            displayName = displayName,
                            followingState = FollowStatus.DENIED
                        )
                        invitations[invitationId] = followingPlayer
                        updateView()
                    }
                }

                // The dialog's "try again" re-enters observeRoom through the activity.
                override fun onError(e: Throwable) {
                    Logger.debug(e)
                    (view as MultiFollowView?)?.onGameAccessError(displayName, invitationId)
                }
            })
        } else {
            // A different error occurred, remove all listeners for this room and show an error message.
            removeListeners(invitationId)
            (view as MultiFollowView?)?.onGameAccessError(displayName, invitationId)
        }
    }
}
