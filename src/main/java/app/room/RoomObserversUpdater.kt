/*
 * Confirms a request to follow a remote room by passing a RoomSnapshot to the injected use case.
 * The lateinit fields are filled by field injection, so confirmFollowingRequest must not run
 * before injection. A successful result is ignored, and errors are only logged.
 */
package app.room

import app.game.AnonymousSignIn
import app.game2.Player2
import app.observer.LoggingObserver
import app.tiles2.GameAccess
import app.view.ViewPresenter
import factory.RoomGamesUseCase
import factory.RoomSnapshot
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Player

class RoomObserversUpdater @Inject constructor() : ViewPresenter<FollowingRequestMvpView>(), FollowingRequestPresenter {
    @Inject
    lateinit var authManager: AnonymousSignIn

    @Inject
    lateinit var updateRemoteRoomObserversUseCase: RoomGamesUseCase

    override fun confirmFollowingRequest(
        remoteRoomId: String,
        observerUserId: String,
        observerNickname: String,
        status: GameAccess,
        observers: List<Player2>?
    ) {
        // Only entries that are Player instances are kept. A null list stays null, and an empty
        // list gives an empty ArrayList.
        val converted: ArrayList<Player>? = observers?.let {
            it.mapNotNull { player ->
                player as? Player
            }
        }?.toCollection(ArrayList())

        updateRemoteRoomObserversUseCase.execute(
            RoomSnapshot(
                roomId = remoteRoomId,
                remoteUserId = observerUserId,
                remoteUserNickname = observerNickname,
                status = status,
                games = converted
            ),
            object : LoggingObserver<String>() {
                override fun onSuccess(t: String) {

                }
            }
        )
    }
}
