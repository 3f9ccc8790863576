package app.room

import app.game2.Player2
import app.tiles2.GameAccess
import app.view.BasePresenter

/** What the follow-request consent dialog asks of its presenter: the owner's answer to a request. */
interface FollowingRequestPresenter : BasePresenter {
    fun confirmFollowingRequest(
        remoteRoomId: String,
        observerUserId: String,
        observerNickname: String,
        status: GameAccess,
        observers: List<Player2>?
    )
}
