/*
 * A base fragment that shows a game's board as a replayable history. setGame hands the game to the
 * presenter and the board view, fills the player score grid and renders the board up to a chosen
 * round. A step counts how many rounds are applied, from 0 for an empty board up to the number of
 * rounds. The seek bar's progress holds the current step, and every way of moving (seek bar
 * release, the four buttons, selectRound) ends in renderRound with that step. Subclasses supply
 * the presenter and the read-only flag, and setGame's view steps run only once the binding exists.
 */
package net.weltanex.belotescore.ui.fragment.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.GamePlayerAdapter
import app.game.recycle.BoardPresenter
import app.game2.Game2
import app.game2.ScrabbleRound
import app.tiles2.LetterFrequencyTables
import app.tiles2.RoundType
import app.ui.binding.FragmentScrabbleBoardBinding
import app.view.BoardView
import net.weltanex.belotescore.base.ABaseFragment
import net.weltanex.belotescore.ui.custom.tile.RemainingOpponentTileView
import net.weltanex.belotescore.ui.custom.tile.RemainingTileView
import net.weltanex.belotescore.ui.custom.tile.SmallPenaltyTileView
import net.weltanex.belotescore.ui.custom.tile.SmallTileView
import net.weltanex.scrabbleassistant.R

/**
 * V goes to the base fragment while this class itself implements BoardView, so subclasses can
 * return themselves as the view.
 */
abstract class ABoardFragment<P : BoardPresenter, V : BoardView?>
    : ABaseFragment<FragmentScrabbleBoardBinding, V>(), BoardView {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentScrabbleBoardBinding {
        return FragmentScrabbleBoardBinding.inflate(inflater, container, false)
    }

    abstract val presenter: P

    abstract fun isReadOnly(): Boolean

    private val adapter = GamePlayerAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Posting defers adjustBoardHeight until the view has been laid out, so measuredHeight and
        // measuredWidth hold real sizes rather than zero.
        view?.post {
            adjustBoardHeight(view)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.scores?.adapter = adapter
        binding?.boardView?.readOnly = isReadOnly()
        // Only releasing the thumb re-renders. Programmatic progress changes from goToRound reach
        // the empty onProgressChanged, so they do not render twice.
        binding?.seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, step: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let { sb ->
                    val currentStep = sb.progress
                    renderRound(presenter.getCurrentGame()?.rounds, currentStep)
                }
            }
        })
    }

    /**
     * initialStep is a round's longId, not a step count. The default of -1 falls through to
     * showing the whole game.
     */
    fun setGame(game: Game2, initialStep: Long = -1L) {
        presenter.setGame(game)
        binding?.boardView?.game = game
        val players = game.gamePlayerList.orEmpty()
        if (players.isNotEmpty()) {
            // The grid gets one column per player and is created only once, so a later game keeps
            // the first column count.
            if (binding?.scores?.layoutManager == null) {
                binding?.scores?.layoutManager = GridLayoutManager(requireContext(), players.size)
            }
        }
        adapter.items = players
        // Items are replaced before the whole list is refreshed, since it may have been empty.
        adapter.notifyDataSetChanged()

        val rounds = presenter.getCurrentGame()?.rounds
        // Example: with round longIds [10, 11, 12] and initialStep 11, the index is 1 and size is
        // 2, so the first two rounds are applied.
        val roundIndex = rounds?.indexOfFirst { it.longId == initialStep } ?: -1
        // Without a matching round the whole game is shown
        val size = if (roundIndex >= 0) roundIndex + 1 else game.rounds.size
        renderRound(rounds, size)
        // INVISIBLE rather than GONE keeps the controls' space, so the layout does not shift
        // between games with and without rounds.
        binding?.timeControls?.visibility = if (game.roundCount > 0) View.VISIBLE else View.INVISIBLE
        binding?.boardView?.setBackgroundResource(game.eBoardType.boardDrawable)
        val maxStep = game.rounds.size
        binding?.seekBar?.let {
            it.max = maxStep
            it.progress = size
        }
        // maxStep is captured when the listeners are set, and each setGame replaces them so they
        // follow the latest game's round count.
        binding?.nextButton?.setOnClickListener { v -> onStepForwardClick(maxStep, v) }
        binding?.endButton?.setOnClickListener { v -> onSkipToEndClick(maxStep, v) }
        // The minimum step is 0, which shows the board before any round.
        binding?.previousButton?.setOnClickListener { v -> onStepBackClick(0, v) }
        binding?.startButton?.setOnClickListener { v -> onSkipToStartClick(0, v) }
    }

    fun selectRound(round: ScrabbleRound) {
        presenter.getCurrentGame()?.rounds
            ?.indexOfFirst { it.number == round.number }
            ?.let {
                // The step is the index plus one so that the selected round is the last one
                // applied. When no round number matches, indexOfFirst gives -1 and the step
                // becomes 0, an empty board.
                val step = it + 1
                renderRound(presenter.getCurrentGame()?.rounds, step)
                binding?.seekBar?.progress = step
            }
    }

    private fun goToRound(index: Int) {
        binding?.seekBar?.progress = index
        renderRound(presenter.getCurrentGame()?.rounds, index)
    }

    /** Shows the board after [step] rounds and the details of the last of them. */
    private fun renderRound(rounds: List<ScrabbleRound>?, step: Int) {
        // The board gets both the number of rounds to apply and the index of the last applied
        // round.
        binding?.boardView?.applyTileHistory(rounds, step, step - 1)?.refreshAllSquares()
        // A step of 0 or a step past the list gives null, which clears the player name and the
        // score and leaves the tile row empty.
        val round = rounds?.getOrNull(step - 1)
        binding?.roundPlayer?.text = round?.let {
            // The round's own playerId is preferred; the attached player's id is the fallback,
            // converted to Int for the lookup.
            val playerId = it.playerId ?: it.player?.playerId
            playerId?.let { presenter.getCurrentGame()?.getPlayerById(it.toInt()) }?.name
        }

        // The stored type is used as a position in RoundType.entries. A number outside the entries
        // gives null, and the score text becomes empty.
        val roundType = round?.let { RoundType.entries.getOrNull(it.type) }
        // Example: a PASS_ROUND shows only its label, while an OVERTIME_PENALTY with score -10
        // shows its label followed by " : -10".
        binding?.roundScore?.text = when(roundType) {
            RoundType.NORMAL_ROUND, RoundType.FINALISATION_ROUND,
            RoundType.SUCCESSFUL_CHALLENGE -> round?.score.toString()
            RoundType.PASS_ROUND -> getString(R.string.pass_round_label)
            RoundType.FAILED_CHALLENGE_PASS -> getString(roundType.labelRes)
            RoundType.FAILED_CHALLENGE_BONUS_MALUS, RoundType.OVERTIME_PENALTY,
            RoundType.MANUAL_INPUT, RoundType.IRREGULAR_DRAW -> "${getString(roundType.labelRes)} : ${round?.score}"
            RoundType.RECYCLE_TILE -> getString(R.string.round_recycle_tile)
            else -> ""
        }

        // Clearing first keeps tiles from earlier renders from piling up.
        binding?.roundLetters?.removeAllViews()
        context?.let { ctx ->
            if (round != null) {
                // The tile class is chosen per round. A FINALISATION_ROUND scoring 5 uses
                // RemainingOpponentTileView, one scoring -5 uses RemainingTileView, and a
                // SUCCESSFUL_CHALLENGE uses SmallPenaltyTileView.
                round.tileList?.let { tileList ->
                    tileList.forEach { letter ->
                        binding?.roundLetters?.let { layout ->
                            val tileView = when {
                                (round.type == RoundType.SUCCESSFUL_CHALLENGE.id) -> SmallPenaltyTileView(ctx)
                                (round.type == RoundType.FINALISATION_ROUND.id) && round.score > 0 -> RemainingOpponentTileView(ctx)
                                (round.type == RoundType.FINALISATION_ROUND.id) && round.score <= 0 -> RemainingTileView(ctx)
                                else -> SmallTileView(ctx)
                            }
                            // A letter missing from the language's tile map still adds a tile
                            // view, but without a tile set on it.
                            val tile = LetterFrequencyTables.tileMapFor(round.eScrabbleLanguage)[letter]
                            tile?.let { scrabbleLetter ->
                                tileView.setTile(scrabbleLetter)
                            }
                            layout.addView(tileView)
                        }
                    }
                }
            }
        }
    }

    // Hides the round details when the space left beside the board is too small for them
    private fun adjustBoardHeight(view: View) {
        binding?.apply {
            // Example: a 1000 by 2000 view leaves 2000 - 960 = 1040 pixels beside the board. If
            // the controls and the score row need 240 of them, 800 remain, and the details show
            // only if they need at most that.
            val boardHeight = view.measuredHeight - view.measuredWidth * BOARD_RATIO
            val timeControlHeight = timeControls.measuredHeight + resources.getDimensionPixelSize(R.dimen.contextual_small_margin) * 2
            val playerHeight = resources.getDimensionPixelSize(R.dimen.score_board_height) + resources.getDimensionPixelSize(R.dimen.contextual_very_small_default_margin)
            val roundDetailsHeight = resources.getDimensionPixelSize(R.dimen.round_details_board_height) + resources.getDimensionPixelSize(R.dimen.contextual_very_very_small_margin) * 2
            val minimumBoardHeight = timeControlHeight + playerHeight
            val freeHeight = boardHeight - minimumBoardHeight
            roundDetails.visibility = if (freeHeight >= roundDetailsHeight) View.VISIBLE else View.GONE
        }
    }

    private fun onStepForwardClick(maxStep: Int, view: View) {
        binding?.seekBar?.let { seekBar ->
            val currentStep = seekBar.progress
            // The step is clamped at maxStep, so pressing next on the last round re-renders that
            // same round.
            val newStep = if (currentStep < maxStep) currentStep + 1 else maxStep
            goToRound(newStep)
        }
    }

    private fun onStepBackClick(minStep: Int, view: View) {
        binding?.seekBar?.let { seekBar ->
            val currentStep = seekBar.progress
            // The step is clamped at minStep, so pressing back at step 0 stays on the empty board.
            val newStep = if (currentStep > minStep) currentStep - 1 else minStep
            goToRound(newStep)
        }
    }

    private fun onSkipToEndClick(maxStep: Int, view: View) {
        goToRound(maxStep)
    }

    private fun onSkipToStartClick(minStep: Int, view: View) {
        goToRound(minStep)
    }

    companion object {
        /**
         * Multiplied by the view's width in adjustBoardHeight to get the height taken by the
         * board.
         */
        const val BOARD_RATIO = 0.96
    }
}
