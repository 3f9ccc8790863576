package app.newround

import app.tiles2.RemainingTile
import app.view.BoardView
import net.weltanex.belotescore.data.models.Round

/**
 * The new-round screen as NewRoundPresenter sees it: the keyboard's letters (with what is left in
 * the bag, or null when every letter may be typed), the one-time help, and the saved round.
 */
interface RecycleLetterView : BoardView {
    fun onLettersUpdated(letterSets: List<RemainingTile>?)

    fun updateKeyboard(remaining: List<RemainingTile>?)

    fun showHelpDelayed()

    fun onRoundSubmitted(round: Pair<*, *>)

    fun onRoundDismissed(round: Round)
}
