package broadcast

import app.view.BasePresenter
import net.weltanex.belotescore.data.models.Game

/** The presenter of the broadcast dialog: broadcasts the game under an access code. */
interface BroadcastPresenter : BasePresenter {
    /** Signs in, then shows the code of the game's room, creating the room when it has none. */
    fun setGame(game: Game)
}
