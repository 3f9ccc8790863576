package scores

import app.game2.Game2

/**
 * Presenter of the scores tab: the timer toggles it inherits, and the reload of the scores when
 * the game changes (TurnScoreFragment implements it).
 */
interface ScoreBoardPresenter : net.weltanex.belotescore.ui.fragment.scores.ScoreBoardView {
    fun onGameChanged(game: Game2?)
}
