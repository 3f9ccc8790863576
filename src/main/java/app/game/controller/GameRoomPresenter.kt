/*
 * Follows a shared game room by its code and passes each received game to a weakly held view.
 * hideProgress, which start also calls, registers one room listener and announces the observation.
 * When a received game is terminated, it also listens to the owner's recent rooms and sends the
 * first room id to the view when isRecentlyModified holds. showProgress, called by stop and on
 * room errors, removes the listeners. setRoomId must be called before start, or nothing is
 * observed.
 */
package app.game.controller

import com.google.firebase.firestore.ListenerRegistration
import app.game.AnonymousSignIn
import app.observer.LoggingObserver
import app.observer.ResultCallback
import app.room2.IdEntityPair
import app.room2.isRecentlyModified
import factory.InvitationResponseUseCase
import factory.RoomCodeListener
import factory.RoomListener
import factory.RoomObserverKey
import java.lang.ref.WeakReference
import javax.inject.Inject
import logging.Logger
import net.weltanex.belotescore.data.firestore.FSGame
import net.weltanex.belotescore.data.firestore.FSRoom

class GameRoomPresenter @Inject constructor() : GameView {

    /**
     * A weak reference lets the view be collected; every view call goes through get() and is
     * skipped once the view is gone.
     */
    private var viewRef: WeakReference<GameViewListener>? = null
    private var roomId: String? = null
    private var game: FSGame? = null
    private var roomListener: ListenerRegistration? = null
    private var ownerListener: ListenerRegistration? = null

    @Inject
    lateinit var observeRoomUseCase: RoomCodeListener

    @Inject
    lateinit var observeRecentRoomUseCase: RoomListener

    @Inject
    lateinit var notifyObservationUseCase: InvitationResponseUseCase

    @Inject
    lateinit var authenticationManager: AnonymousSignIn

    override fun setPresenter(view: GameViewListener) {
        this.viewRef = WeakReference(view)
    }

    override fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    /**
     * params must be a GameViewListener; any other type makes the cast throw ClassCastException.
     */
    override fun create(params: Any?) = setPresenter(params as GameViewListener)

    override fun start() = hideProgress()

    override fun activate() {
    }

    override fun deactivate() {
    }

    override fun stop() = showProgress()

    fun getRoomId(): String? {
        return roomId
    }

    override fun getGame(): FSGame? {
        return game
    }

    /**
     * roomListener is reset to null so the next hideProgress registers again. ownerListener is
     * removed but kept, and observeGameOwner removes it again before replacing it.
     */
    override fun showProgress() {
        roomListener?.remove()
        roomListener = null
        ownerListener?.remove()
    }

    fun setGame(game: FSGame?) {
        this.game = game
    }

    override fun destroy() {
        viewRef?.clear()
    }

    override fun hideProgress() {
        // This null check keeps repeated start calls from adding a second room listener.
        if (roomListener == null) {
            roomId?.let {
                val observer = object : ResultCallback<FSRoom> {

                    override fun onSuccess(result: FSRoom) {
                        // The game is stored even when it is null, so getGame then returns null
                        // for a room without a game.
                        setGame(result.game)
                        // it is the room id from the enclosing let, passed on so the owner
                        // listener can compare rooms against it.
                        result.game?.let { game -> handleGame(game, result.ownerId, it) }
                    }

                    override fun onError(ex: Throwable) {
                        showProgress()
                        Logger.instance.debug(ex)
                    }
                }
                roomListener = observeRoomUseCase.listenRoomByCode(it, observer)
                notifyObservationUseCase.execute(it, RoomNotifyCallback())
            }
        }
    }

    private fun handleGame(game: FSGame, ownerId: String, roomId: String) {
        viewRef?.get()?.onGame(game, false)
        // Once the game is over, follow the owner's recent rooms
        if (game.isTerminated()) {
            observeGameOwner(ownerId, roomId)
        }
    }

    private fun observeGameOwner(ownerId: String, roomId: String) {
        // Without a signed-in user that has a uid, the owner's rooms are not observed.
        val user = authenticationManager.getCurrentUser()
        user?.uid?.let {
            val observer = RoomOwnerListener(roomId, this)
            // The previous owner listener is removed first, so each terminated game update leaves
            // only one owner listener.
            ownerListener?.remove()
            ownerListener = observeRecentRoomUseCase.listenRoom(RoomObserverKey(it, ownerId), observer)
        }
    }

    class RoomOwnerListener(private val roomId: String, private val presenter: GameRoomPresenter)
        : ResultCallback<List<IdEntityPair<FSRoom>>> {

        override fun onSuccess(result: List<IdEntityPair<FSRoom>>) {
            if (isRecentlyModified(roomId, result)) {
                presenter.viewRef?.get()?.onMessage(result[0].id)
            }
        }

        override fun onError(ex: Throwable) {
            Logger.instance.debug(ex)
        }
    }

    /**
     * Used only to log the room id that notifyObservationUseCase reports on success.
     */
    class RoomNotifyCallback : LoggingObserver<String>() {

        override fun onSuccess(res: String) {
            Logger.instance.info("Notify Room [$res] observer success")
        }
    }
}
