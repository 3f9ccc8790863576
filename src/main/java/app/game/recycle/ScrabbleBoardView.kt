package app.game.recycle

import app.view.BoardView

/**
 * View of the local game's board tab: redraws the board once a tile was recycled.
 */
interface ScrabbleBoardView : BoardView {
    fun redrawBoard()
}
