package scores

import app.game2.Game2
import app.view.ViewPresenter
import javax.inject.Inject

/**
 * Presenter of a followed game's scores tab. The timers of a followed game are the broadcaster's:
 * a follower's tap on a timer changes nothing.
 */
class RemoteScoreBoardPresenter @Inject constructor() : ViewPresenter<RemoteScoreBoardView>(),
    net.weltanex.belotescore.ui.fragment.scores.ScoreBoardView {

    override fun toggleTimer(game: Game2, playerCane: Boolean, elapsedRealtime: Long, lastLevel: Int?) {
    }
}
