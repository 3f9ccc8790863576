/*
 * Binds one player's row in the horizontal score cell, using either an arc timer or a horizontal
 * timer. The init block picks the timer from expanded and stores it as the inherited timerView,
 * which the timer branch of onBindPlayer later shows. onBindPlayer toggles the timer, the medal
 * and the bottom item to fit the game state. bindExtra uses bindPlayer's Boolean result to set the
 * root height while a timed game is still running.
 */
package app.ui.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.tiles2.GameStatus
import app.tiles2.TimerMode
import app.ui.binding.ScrabbleScoreHorizontalBinding
import app.game2.Game2
import app.game2.GamePlayer2
import net.weltanex.belotescore.ui.custom.TurnTimer

/**
 * [expanded] shows the horizontal timer instead of the arc timer; [readOnly] applies to both timers.
 *
 * While a timed game is running, the root height is set to [expandedHeight] or [collapsedHeight].
 */
class ExpandedPlayerHolder(
    private val binding: ScrabbleScoreHorizontalBinding,
    private val gamePlayers: List<GamePlayer2>,
    private val playerView: TurnTimer?,
    private val roundViews: Array<TurnTimer>?,
    private val expanded: Boolean,
    private val readOnly: Boolean,
    private val collapsedHeight: Int,
    private val expandedHeight: Int
) : PlayerScoreViewHolder(binding.root) {
    init {
        with(binding.rounds) {
            adapter = playerState
            setHasFixedSize(true)
        }
        // The timer not chosen here is never made visible again, because onBindPlayer only shows
        // timerView.
        if (expanded) {
            binding.arcPlayerTimer.visibility = View.GONE
            binding.horizontalPlayerTimer.visibility = View.VISIBLE
            timerView = binding.horizontalPlayerTimer
        } else {
            binding.arcPlayerTimer.visibility = View.VISIBLE
            binding.horizontalPlayerTimer.visibility = View.GONE
            timerView = binding.arcPlayerTimer
        }
        binding.arcPlayerTimer.readOnly = readOnly
        binding.horizontalPlayerTimer.readOnly = readOnly
    }

    override fun bindExtra(gameSession: Game2?, gamePlayer: GamePlayer2) {
        // The Boolean result from bindPlayer chooses the height: true gives expandedHeight and
        // false gives collapsedHeight.
        val isLayoutExpanded = bindPlayer(gameSession, gamePlayer)
        // The explicit null check is needed because a null session makes the first test true (null
        // is not NONE). When the session has no timer, or is terminated, the height is left
        // untouched.
        if (gameSession?.timerType != TimerMode.NONE && gameSession != null && !gameSession.isTerminated()) {
            // The params are assigned back to the root, not only changed in place, so the view is
            // asked to lay out again with the new height.
            binding.root.layoutParams = binding.root.layoutParams.also {
                it.height = if (isLayoutExpanded) expandedHeight else collapsedHeight
            }
        }
    }

    override fun onBindPlayer(gameSession: Game2?, gamePlayer: GamePlayer2, isCurrent: Boolean) {
        // The constraint set is cloned from the container after the branches below and applied to
        // it then, so it keeps the visibilities that they set.
        val cs = ConstraintSet()
        val timerMode = gameSession?.timerType ?: TimerMode.NONE
        // Reset to visible on every bind, because only the fallback branch hides it and a recycled
        // row must not stay hidden.
        binding.bottomItem.visibility = View.VISIBLE
        if (shouldShowTimer(timerMode, isCurrent, gameSession)) {
            updateTimer(gameSession, gamePlayer, timerMode, isCurrent)
            binding.medal.visibility = View.GONE
            timerView?.visibility = View.VISIBLE
        } else if (gameSession?.status == GameStatus.FINISHED.ordinal) {
            bindRank(gamePlayer)
            binding.medal.visibility = View.VISIBLE
            binding.arcPlayerTimer.visibility = View.GONE
            binding.horizontalPlayerTimer.visibility = View.GONE
        } else {
            binding.arcPlayerTimer.visibility = View.GONE
            binding.horizontalPlayerTimer.visibility = View.GONE
            binding.medal.visibility = View.GONE
            binding.bottomItem.visibility = View.GONE
        }
        cs.clone(binding.cellContainer)
        cs.applyTo(binding.cellContainer)
    }

    override val timers: Array<TurnTimer>? get() = roundViews
    override val rankIcon: AppCompatImageView get() = binding.medal
    override val nameView: AppCompatTextView get() = binding.playerName
    override val scoreView: AppCompatTextView get() = binding.playerScore
    override val timer: TurnTimer? get() = playerView
    override val recyclerView: RecyclerView get() = binding.rounds
}
