package app.game.recycle

import app.view.BoardView

/**
 * View of a followed game's board tab: read-only, so its presenter tells it nothing beyond the
 * game it holds.
 */
interface RemoteBoardView : BoardView
