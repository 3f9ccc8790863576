package lobby

import app.view.BoardView
import net.weltanex.belotescore.data.models.Player

/** The dialog that adds games to those followed, as its presenter sees it. */
interface LobbyView : BoardView {
    /** The default player, whose name fills the nickname. */
    fun onPlayerFollowed(player: Player)

    /** The games to follow as (access code, room id), and the codes that gave no game. */
    fun onAccessCodesSubmitted(userId: String, acceptedAccessCodesAndInvitationIds: List<Pair<String, String>>, refusedAccessCodes: List<String>)

    /** The owner denied this user before; the request can be sent again. */
    fun onRequestDenied()

    fun onWrongAccessCode()

    fun onInvitationFailed()
}
