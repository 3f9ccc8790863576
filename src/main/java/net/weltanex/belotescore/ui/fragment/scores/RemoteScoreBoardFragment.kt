package net.weltanex.belotescore.ui.fragment.scores

import android.content.Context
import app.game2.Game2
import app.game2.GamePlayer2
import javax.inject.Inject
import app.view.BasePresenter
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity
import scores.RemoteScoreBoardPresenter
import scores.RemoteScoreBoardView

class RemoteScoreBoardFragment : Hilt_RemoteScoreBoardFragment<RemoteScoreBoardPresenter, RemoteScoreBoardView>(),
    RemoteScoreBoardView {
    //region COMPONENTS
    @Inject
    override lateinit var presenter: RemoteScoreBoardPresenter
    //endregion

    //region COMPONENT INSTANCE FIELDS

    private val compact = true
    private var activity: RemoteScoreBoardActivity? = null
    //endregion

    //region LIFECYCLE
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is a RemoteScoreBoardActivity, or the multi-follow screen whose cards show this
        // page too (then there is no scoreboard activity to keep).
        this.activity = context as? RemoteScoreBoardActivity
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to a detached activity.
        this.activity = null
    }

    //endregion

    //region UI LOGIC
    override fun reloadScores() {
        // A page made after the room arrived draws the game the host's presenter already holds.
        activity?.presenter?.game?.let { game -> game.gamePlayerList?.let { renderScores(game, it) } }
    }

    /**
     * The host calls this with each update of the followed room; reloadScores draws the last one
     * again when the page's view is (re)made.
     */
    fun renderScores(game: Game2, gamePlayers: List<GamePlayer2>) {
        showScores(game, gamePlayers)
    }
    //endregion


    override fun isCompact(): Boolean {
        // Always compact.
        return compact
    }

    //region VIEW MODEL

    override fun createViewModel(): RemoteScoreBoardView {
        return this
    }

    override fun createPresenter(): BasePresenter {
        return presenter
    }
    //endregion

    companion object {
        //region FACTORIES
        fun create(): RemoteScoreBoardFragment {
            val fragment = RemoteScoreBoardFragment()
            return fragment
        }
        //endregion
    }
}
