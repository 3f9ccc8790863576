/*
 * Drives the results view: loadGame fetches the game for gameId through GameByIdLoader and passes
 * it to showGame, and showTopRounds filters and ranks rounds for showRounds. The dependencies are
 * field-injected, so they must be set before loadGame runs.
 */
package app.gameresults

import android.content.SharedPreferences
import android.content.res.Resources
import app.game2.ScrabbleRound
import app.tiles2.RoundType
import app.usecase.GameByIdLoader
import app.usecase.GameIdHolder
import app.usecase.SingleObserverBase
import app.view.ViewPresenter
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Game
import net.weltanex.scrabbleassistant.R

class GameResultsPresenter @Inject constructor() : ViewPresenter<SummaryView>(), GameResultsView {

    @Inject lateinit var preferences: SharedPreferences

    @Inject lateinit var resources: Resources

    @Inject lateinit var loadGameUseCase: GameByIdLoader

    override var gameId: Int? = null

    /**
     * Does nothing while gameId is null, so gameId has to be set first.
     */
    override fun loadGame() {
        gameId?.let { id ->
            loadGameUseCase.execute(
                GameIdHolder(id),
                LoadGameCallback(resources.getString(R.string.game_cannot_be_loaded))
            )
        }
    }

    /**
     * A failed Result, a success holding null, or a detached view all lead to nothing being shown;
     * the error text is handed to SingleObserverBase.
     */
    private inner class LoadGameCallback(errorMessage: String) : SingleObserverBase<Result<Game>>(null, errorMessage) {
        override fun handleResult(result: Result<Game>): Unit? {
            val game: Game? = result.getOrNull()
            if (game != null) {
                return view?.showGame(game)
            }
            return null
        }
    }

    override fun showTopRounds(rounds: List<ScrabbleRound>?) {
        // Keeps NORMAL_ROUND rounds only, orders them by score descending and takes at most four;
        // a null list reaches the view as null, and equal scores keep their input order because
        // sortedWith is stable.
        val topRounds: List<ScrabbleRound>? = rounds?.filter { it.type==RoundType.NORMAL_ROUND.id }?.sortedWith(ScoreComparator())?.take(4)
        view?.showRounds(topRounds)
    }

    // Highest score first
    private class ScoreComparator : Comparator<ScrabbleRound> {
        override fun compare(r1: ScrabbleRound, r2: ScrabbleRound): Int = compareValues(-r1.score, -r2.score)
    }

}
