package app.lobby

import app.view.BasePresenter

/** What the Follow tab asks of its presenter: the default player, recent rooms and access requests. */
interface FollowingPresenter : BasePresenter {
    fun loadDefaultPlayer()

    /** Asks the owner of the game with accessCode to let this user (shown as nickname) follow it. */
    fun requestAccess(accessCode: String, nickname: String, followingEnabled: Boolean)

    /** The same for several games at once. */
    fun requestMultipleAccess(accessCodes: List<String>, nickname: String, followingEnabled: Boolean)

    /** Lists the rooms this user was let into lately. */
    fun observeRecentRooms() {
    }
}
