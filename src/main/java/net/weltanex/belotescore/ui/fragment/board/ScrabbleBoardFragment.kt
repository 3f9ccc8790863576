/*
 * An editable board fragment that can only be hosted by ScoreBoardActivity. On attach it keeps the
 * activity, and once the view exists it loads the game held by the activity's presenter. It sends
 * blank tiles chosen for recycling on the board view to its own presenter. redrawBoard refreshes
 * the squares and asks the activity's presenter to fetch the game again. The activity reference is
 * cleared on detach, so calls made after that skip the activity.
 */
package net.weltanex.belotescore.ui.fragment.board

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import app.jallalor.Tile
import app.game.recycle.ScrabbleBoardView
import app.game.recycle.ScrabblePresenter
import app.view.BasePresenter
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity

class ScrabbleBoardFragment : Hilt_ScrabbleBoardFragment<ScrabblePresenter, ScrabbleBoardView>(),
    ScrabbleBoardView {

    /**
     * False, so the board view is set up to accept input.
     */
    private var readOnly: Boolean = false

    override fun createViewModel(): ScrabbleBoardView {
        return this
    }

    override fun createPresenter(): BasePresenter {
        return presenter
    }

    override fun isReadOnly(): Boolean {
        return readOnly
    }

    @Inject
    override lateinit var presenter: ScrabblePresenter

    private var scoreBoardActivity: ScoreBoardActivity? = null

    companion object Factory {

        fun create(playerCount: Int): ScrabbleBoardFragment {
            val fragment = ScrabbleBoardFragment()
            val args = Bundle()
            args.putInt("PLAYER_COUNT", playerCount)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host fails at attach time, before any view is created.
        scoreBoardActivity = if (context is ScoreBoardActivity) context
        else throw RuntimeException("$context must implement ScoreBoardActivity")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Asks the board view to measure itself again for the new configuration.
        binding?.boardView?.requestLayout()
    }

    override fun onDetach() {
        super.onDetach()
        scoreBoardActivity = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The game is shown only if the activity's presenter already holds one. Otherwise the
        // board stays empty until setGame is called.
        scoreBoardActivity?.presenter?.round?.let { game ->
            setGame(game)
        }
        binding?.boardView?.onBlankTileToRecycle = { blankTile, gamePlayer -> onBlankTileToRecycle(blankTile, gamePlayer) }
    }

    override fun redrawBoard() {
        binding?.boardView?.refreshAllSquares()
        scoreBoardActivity?.presenter?.fetchGame(false, false, false)
    }

    private fun onBlankTileToRecycle(blankTileState: Tile, gamePlayer: GamePlayer?) {
        // A blank tile with no player attached is not recycled.
        gamePlayer?.let { presenter.recycleTile(blankTileState, it) }
    }
}
