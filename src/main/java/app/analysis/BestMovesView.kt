package app.analysis

import app.view.BoardView
import net.weltanex.belotescore.data.models.Round

/**
 * Shows a player's best rounds, highest score first.
 */
interface BestMovesView : BoardView {
    fun showRounds(rounds: List<Round>)
}
