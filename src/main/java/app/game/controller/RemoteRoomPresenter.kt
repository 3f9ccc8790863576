/*
 * Links a local Game to a remote room through the resultLiveData of
 * remoteRoomSynchronisationManager. setGame posts the game's remoteRoomId there when it differs
 * from the current value. While started, invitationCallback observes that LiveData, writes each
 * non-null id back onto its game and registers a single invitation listener for it. Each
 * invitation update goes to the weakly held view, and speakGame receives the game with the
 * invitation's observersCount. stop unregisters the listener and the observer and clears the
 * manager.
 */
package app.game.controller

import androidx.lifecycle.Observer
import app.game.RoundSpeaker
import app.observer.ResultCallback
import app.room2.IdEntityPair
import com.google.firebase.firestore.ListenerRegistration
import factory.InvitationListener
import java.lang.ref.WeakReference
import javax.inject.Inject
import logging.Logger
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.models.Game

class RemoteRoomPresenter @Inject constructor() : GameController {

    private var viewRef: WeakReference<GameListener>? = null
    private var listenerRegistration: ListenerRegistration? = null
    /**
     * currentGame and the callback's own game are both set in setGame, so both refer to the game
     * passed last.
     */
    private var currentGame: Game? = null

    // Receives the remote room id published by the synchronisation manager
    private val invitationCallback = object : Observer<String?> {

        private var game: Game? = null

        override fun onChanged(invitationId: String?) {
            if (invitationId != null) {
                game?.remoteRoomId = invitationId
                joinRoomInvitation(invitationId)
            }
        }

        fun setGame(g: Game?) {
            this.game = g
        }
    }

    @Inject
    lateinit var remoteRoomSynchronisationManager: RoundSpeaker

    @Inject
    lateinit var observeInvitationUseCase: InvitationListener

    override fun setListener(view: GameListener) {
        this.viewRef = WeakReference(view);
    }

    override fun setGame(game: Game?) {
        currentGame = game
        invitationCallback.setGame(game)
        val roomId: String? = game?.remoteRoomId
        // Posting only a different id avoids a redundant onChanged: if the LiveData already holds
        // the game's id, nothing is posted and the invitation listener is not registered again.
        if (roomId != null
                && remoteRoomSynchronisationManager.resultLiveData.value != roomId) {
            remoteRoomSynchronisationManager.resultLiveData
                    .postValue(roomId)
        }
    }

    fun getGame(): Game? {
        return currentGame
    }

    private fun subscribeToInvitations() {
        // observeForever is not tied to a lifecycle, so the observer stays until stop calls
        // removeObserver.
        this.remoteRoomSynchronisationManager.resultLiveData
                .observeForever(this.invitationCallback)
    }

    private fun joinRoomInvitation(invitationId: String) {
        // Locking on the presenter keeps two calls from interleaving the remove and replace of
        // listenerRegistration.
        synchronized(this) { observeInvitation(invitationId) }
    }

    private fun observeInvitation(invitationId: String) {
        val resultListener = object : ResultCallback<IdEntityPair<FSInvitation>> {
            override fun onSuccess(result: IdEntityPair<FSInvitation>) {
                viewRef?.get()?.onEvent(result)
                getGame()?.let {
                    remoteRoomSynchronisationManager
                            .speakGame(it, result.entity.observersCount)
                }
            }

            override fun onError(ex: Throwable) {
                Logger.instance.debug(ex)
            }
        }
        // The old registration is removed before the new one is stored, so at most one invitation
        // listener is active.
        listenerRegistration?.remove()
        listenerRegistration = observeInvitationUseCase.listenInvitations(invitationId, resultListener)
    }

    override fun start() {
        subscribeToInvitations()
    }

    override fun stop() {
        listenerRegistration?.remove()
        this.remoteRoomSynchronisationManager.resultLiveData.removeObserver(this.invitationCallback);
        // clear runs after removeObserver, so invitationCallback is no longer registered when the
        // manager is cleared.
        this.remoteRoomSynchronisationManager.clear()
    }
}
