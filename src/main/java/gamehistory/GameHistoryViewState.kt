package gamehistory

import app.ui.host.LoadingIndicator
import app.view.BoardView
import net.weltanex.belotescore.data.models.Game

/**
 * The history tab as its presenter sees it: the pages of games, the loading indicator, and the
 * screens a game opens on.
 */
interface GameHistoryViewState : BoardView {
    val loadingIndicator: LoadingIndicator?

    /**
     * Shows a page of games; page 0 replaces the list, later pages are appended.
     */
    fun showGames(games: List<Game>, page: Int, isPlayerFound: Boolean)

    /**
     * Reloads the list after a change (a game was deleted).
     */
    fun onReload(pageIndex: Int)

    /**
     * Continues a saved game on its scoreboard.
     */
    fun openGame(game: Game)

    /**
     * Opens a game just created from the history (replay) on its scoreboard.
     */
    fun onGameCreated(game: Game)
}
