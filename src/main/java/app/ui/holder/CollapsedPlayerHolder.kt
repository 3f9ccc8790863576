/*
 * Binds one player's row in the vertical score cell. The row shows the name and score, a
 * horizontal turn timer while a timed game is live, and a rank medal once the game has finished.
 * The constructor points the rounds list at the inherited playerState adapter and makes the
 * horizontal timer the inherited timerView. The overridden view properties give the base class the
 * views it fills, and bindExtra hands straight to bindPlayer.
 */
package app.ui.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.tiles2.GameStatus
import app.tiles2.TimerMode
import app.ui.binding.CellScrabbleScoreVerticalBinding
import app.game2.Game2
import app.game2.GamePlayer2
import net.weltanex.belotescore.ui.custom.TurnTimer

class CollapsedPlayerHolder(
    private val binding: CellScrabbleScoreVerticalBinding,
    private val gamePlayers: List<GamePlayer2>,
    private val playerView: TurnTimer?,
    private val roundViews: Array<TurnTimer>?,
    private val accent: Boolean
) : PlayerScoreViewHolder(binding.root) {
    init {
        with(binding.rounds) {
            adapter = playerState
            setHasFixedSize(true)
        }
        timerView = binding.horizontalPlayerTimer
        binding.horizontalPlayerTimer.visibility = View.VISIBLE
        // Here the accent flag, not a separate read-only flag, decides whether this timer is
        // read-only.
        binding.horizontalPlayerTimer.readOnly = accent
    }

    override fun onBindPlayer(gameSession: Game2?, gamePlayer: GamePlayer2, isCurrent: Boolean) {
        // A null session is treated as TimerMode.NONE, so it can only reach the finished or
        // fallback branch.
        val timerMode = gameSession?.timerType ?: TimerMode.NONE
        // The timer check comes first, so a session that still qualifies for a timer hides the
        // medal even if its status is finished.
        if (shouldShowTimer(timerMode, isCurrent, gameSession)) {
            updateTimer(gameSession, gamePlayer, timerMode, isCurrent)
            binding.medal.visibility = View.GONE
        } else if (gameSession?.status == GameStatus.FINISHED.ordinal) {
            bindRank(gamePlayer)
            binding.horizontalPlayerTimer.visibility = View.GONE
        } else {
            binding.horizontalPlayerTimer.visibility = View.GONE
        }
    }

    override val timers: Array<TurnTimer>? get() = roundViews
    override val rankIcon: AppCompatImageView get() = binding.medal
    override val nameView: AppCompatTextView get() = binding.playerName
    override val scoreView: AppCompatTextView get() = binding.playerScore
    override val timer: TurnTimer? get() = playerView
    override val recyclerView: RecyclerView get() = binding.rounds

    override fun bindExtra(gameSession: Game2?, gamePlayer: GamePlayer2) {
        bindPlayer(gameSession, gamePlayer)
    }
}
