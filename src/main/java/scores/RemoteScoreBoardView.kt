package scores

import app.view.BoardView

/**
 * View of a followed game's scores tab: its rows are drawn by the remote scoreboard when a
 * broadcast arrives, not reloaded through the presenter.
 */
interface RemoteScoreBoardView : BoardView
