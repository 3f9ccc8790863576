package net.weltanex.belotescore.ui.fragment.newround

import app.tiles2.InputMethod
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardPresenterView

/**
 * The scoreboard screen as the new-round input uses it (ScoreBoardActivity): its presenter, the
 * switch to another input mode, and the spoken announcement of a saved round.
 */
interface NewRoundHost {
    val presenter: ScoreBoardPresenterView

    fun setInputMode(scoreType: InputMethod)

    fun speakRound(round: Pair<*, *>)
}
