package app.analysis

import app.view.BasePresenter

/**
 * Loads a player's best moves.
 */
interface BestMovesContract : BasePresenter {
    fun loadBestMoves(id: Int)
}
