package app.lobby

import app.room2.IdEntityPair
import app.view.BoardView
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.firestore.FSRoom
import net.weltanex.belotescore.data.models.Player

/** The Follow tab, as its presenter sees it. */
interface GamesFollowingView : BoardView {
    fun showDownloadFailure()

    fun showRooms(rooms: List<IdEntityPair<FSRoom>>)

    fun showLoading()

    fun showNoItems()

    fun showWrongAccessCodes(accessCodes: List<String>)

    /** The owner denied this user before; the request can be sent again. */
    fun showRequestDenied()

    /** The games to follow as (access code, room id), and the codes that gave no game. */
    fun onAccessGranted(userId: String, accessCodesAndInvitationIds: List<Pair<String?, String>>, refusedAccessCodes: MutableList<String?>)

    fun showInvitationError()

    fun showPlayerName(player: Player)

    /** The request was sent; the owner has not answered yet. */
    fun showWaitingForOwner()

    /** The owner's answer; the invitation's id is the room's. */
    fun onInvitationResponse(granted: Boolean, invitation: IdEntityPair<FSInvitation>)
}
