package net.weltanex.belotescore.ui.fragment.scores

import android.content.Context
import android.os.Bundle
import android.view.View
import app.game2.Game2
import app.game2.GamePlayer2
import javax.inject.Inject
import app.view.BasePresenter
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity
import scores.ScoreBoardPresenter
import scores.ScoreBoardView
import app.tiles2.GameStatus

class ScoreBoardFragment : Hilt_ScoreBoardFragment<ScoreBoardPresenter, ScoreBoardView>(), ScoreBoardView {
    //region COMPONENTS
    @Inject
    override lateinit var presenter: ScoreBoardPresenter
    //endregion

    //region COMPONENT INSTANCE FIELDS
    private var compact = false
    private var activity: ScoreBoardActivity? = null
    //endregion

    //region LIFECYCLE
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a ScoreBoardActivity. Any other host fails at attach.
        if (context !is ScoreBoardActivity) throw RuntimeException("$context must implement ScoreBoardActivity")
        this.activity = context
    }

    override fun onDetach() {
        super.onDetach()
        this.activity = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Each action has an icon and a label, and both trigger the same activity method. activity
        // is null after detach, so late clicks do nothing.
        arrayOf<View?>(binding?.actionEndGame, binding?.endGameLabel).forEach { b -> b?.setOnClickListener { activity?.confirmEndGame() } }
        arrayOf<View?>(binding?.actionPassRound, binding?.passRoundLabel).forEach { b -> b?.setOnClickListener { activity?.showPassOrExchangeDialog() } }
        arrayOf<View?>(binding?.actionDiscard, binding?.discardLabel).forEach { b -> b?.setOnClickListener { activity?.confirmDiscardLastTurn() } }
        arrayOf<View?>(binding?.actionChallenge, binding?.challengeLabel).forEach { b -> b?.setOnClickListener { activity?.checkWordsAndShow() } }
    }
    //endregion

    //region CALLBACK METHODS
    override fun onGameChanged(game: Game2) {
        // The passed game is not used. A change always refetches through the activity's presenter.
        activity?.presenter?.fetchGame(false, false, false)
    }

    //endregion

    //region UI LOGIC
    /**
     * Reload the scores
     */
    override fun reloadScores() {
        activity?.presenter?.fetchGame(
            true, false, false
        )
    }

    /**
     * Update the buttons at the bottom based on game state
     * @param game          Game
     * @param updateRows    Re-attach the score rows when the game is over?
     */
    private fun updateButtons(game: Game2, updateRows: Boolean) {
        // The status is stored as an int and compared with the enum ordinal, so reordering
        // GameStatus would change which games count as active.
        val isActive = game.status == GameStatus.IN_PROGRESS.ordinal
        val round = game.latestRound?.second
        if (isActive) {
            binding?.gameActions?.visibility = View.VISIBLE
            val canBeChallenged = round?.canBeChallenged() ?: false
            binding?.actionChallenge?.isEnabled = canBeChallenged
            binding?.challengeLabel?.isEnabled = canBeChallenged
            binding?.actionEndGame?.isEnabled = (true)
            binding?.endGameLabel?.isEnabled = (true)
            binding?.actionPassRound?.isEnabled = (true)
            binding?.passRoundLabel?.isEnabled = (true)
            // Discarding needs at least one round, so a game with roundCount 0 keeps it disabled.
            val canDiscard = game.roundCount > 0 && game.status == GameStatus.IN_PROGRESS.ordinal
            binding?.actionDiscard?.isEnabled = canDiscard
            binding?.discardLabel?.isEnabled = canDiscard
        } else {
            binding?.gameActions?.visibility = View.GONE

            // Reset the scores...
            if (updateRows) {
                // Detaching and reattaching the same adapter forces the list to recreate every row
                // view.
                binding?.scores?.setAdapter(null)
                binding?.scores?.setAdapter(getAdapter())
            }
        }
    }
    //endregion


    /**
     * Render the scores...
     * @param game          The Game
     * @param gamePlayers   List of players
     * @param resetRows     Reset the rows?
     * @param updateRows    Re-attach the score rows when the game is over?
     */
    fun showGame(game: Game2, gamePlayers: List<GamePlayer2>, resetRows: Boolean, updateRows: Boolean) {
        updateButtons(game, updateRows)
        // Buttons are always updated first. With resetRows the presenter reloads the game and
        // nothing is drawn here; otherwise the given players are shown directly.
        if (resetRows) presenter.onGameChanged(game)
        else showScores(game, gamePlayers)
    }

    override fun isCompact(): Boolean {
        return compact
    }

    //region VIEW MODEL
    override fun createViewModel(): ScoreBoardView {
        return this
    }

    override fun createPresenter(): BasePresenter {
        return presenter
    }
    //endregion

    companion object {
        //region FACTORIES
        fun create(gameType: Int): ScoreBoardFragment {
            val fragment = ScoreBoardFragment()
            val args = Bundle()
            args.putInt("PLAYER_COUNT", gameType)
            fragment.setArguments(args)
            return fragment
        }
        //endregion
    }
}
