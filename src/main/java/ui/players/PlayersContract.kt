package ui.players

import app.ui.host.LoadingIndicator
import app.view.BasePresenter
import app.view.BoardView
import net.weltanex.belotescore.data.models.Player

/**
 * The players tab's presenter: loads the saved players for the view.
 */
interface PlayersContract : BasePresenter {
    fun loadActivePlayers()
}

/**
 * The players tab as its presenter sees it: a loading indicator and the list of players.
 */
interface PlayersScreen : BoardView {
    val loadingIndicator: LoadingIndicator?

    fun showPlayers(players: List<Player>)
}
