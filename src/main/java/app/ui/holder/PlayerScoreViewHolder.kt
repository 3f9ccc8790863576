/*
 * Abstract base for one player's score column. bindPlayer sets the name with an optional turn
 * arrow, scrolls the player's rounds to the last one, sets the score, then hands the turn flag to
 * the subclass through onBindPlayer. Subclasses supply every view through the abstract properties.
 * updateTimer then drives the timers. In CHESS_STYLE each player has a timer in timers, indexed by
 * order. In PER_TURN one shared timer is used. Either starts from a paused remainder or counts
 * down to a stored alarm.
 */
package app.ui.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.RoundsAdapter
import app.game2.Game2
import app.game2.GamePlayer2
import app.tiles2.GameStatus
import app.tiles2.TimerMode
import app.util2.appear
import app.util2.applyBronzeMedal
import app.util2.applyGoldMedal
import app.util2.applySilverMedal
import net.weltanex.belotescore.ui.custom.TurnTimer
import net.weltanex.belotescore.ui.custom.timer.PlayerTimerView

abstract class PlayerScoreViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    /**
     * The bound player is passed to this adapter in bindPlayer.
     */
    protected val playerState = RoundsAdapter()
    /**
     * Stays null until a subclass sets it. Every use is null-safe, so without it updateTimer still
     * starts timers but changes no view.
     */
    protected var timerView: PlayerTimerView? = null
    private var currentPlayer: GamePlayer2? = null
    /**
     * Resets the shared timer and every per-player timer. Either may be null and is then skipped.
     */
    fun resetTimers() {
        timer?.reset()
        timers
            ?.forEach { it.reset() }
    }

    abstract fun onBindPlayer(g: Game2?, pl: GamePlayer2, turn: Boolean)
    protected fun bindRank(pl: GamePlayer2) {
        // Ranks 1 to 3 get a medal. Any other rank, including 0, hides the icon.
        when (pl.rank) {
            1 -> rankIcon.applyGoldMedal()
            2 -> rankIcon.applySilverMedal()
            3 -> rankIcon.applyBronzeMedal()
            else -> rankIcon.visibility = View.GONE
        }
    }

    protected fun bindPlayer(game: Game2?, gamePlayer: GamePlayer2): Boolean {
        currentPlayer = gamePlayer
        playerState.setGame(gamePlayer)
        // turn is true only when a game exists, its status equals the IN_PROGRESS ordinal, and the
        // game reports this player's turn.
        val turn =
            game != null && game.status == GameStatus.IN_PROGRESS.ordinal && game.isPlayerTurn(
                gamePlayer
            )
        var n = ""
        // The arrow marks the turn in the name only when the game has no timerValue. For example,
        // a name of "Sam" becomes "▸ Sam".
        if (turn && game?.timerValue == null) {
            n += "▸ "
        }
        nameView.text = n + (gamePlayer.player?.name ?: "")
        val playerRoundList = gamePlayer.roundList
        if (playerRoundList != null && playerRoundList.isNotEmpty()) {
            // The list scrolls to the newest round. Nothing happens unless the layout manager is a
            // LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            layoutManager?.scrollToPosition(playerRoundList.size - 1)
        }
        scoreView.text = gamePlayer.score.toString()
        // The subclass hook runs after the shared fields are set. The same turn flag is returned
        // to the caller.
        onBindPlayer(game, gamePlayer, turn)
        return turn
    }

    abstract fun bindExtra(game: Game2?, gamePlayer: GamePlayer2)
    abstract val recyclerView: RecyclerView
    abstract val rankIcon: AppCompatImageView
    abstract val nameView: AppCompatTextView
    abstract val scoreView: AppCompatTextView
    abstract val timer: TurnTimer?
    abstract val timers: Array<TurnTimer>?

    protected fun updateTimer(
        game: Game2?,
        gamePlayer: GamePlayer2,
        timerType: TimerMode,
        turn: Boolean
    ) {
        when (timerType) {
            // Each player uses the timer at index gamePlayer.order. An out-of-range order gives
            // null, and that timer step is skipped.
            TimerMode.CHESS_STYLE -> {
                timerView?.apply {
                    playerTimerAdapter = timers?.getOrNull(gamePlayer.order)
                }

                val pauseRemainingTime = gamePlayer.remainingTimeOnPause
                // A paused remainder with no alarmTime starts the player's timer from the
                // remainder, passing turn. game.id serves as the alarm id.
                if (pauseRemainingTime != null) {
                    val time = pauseRemainingTime.toLong()
                    val alarmTime = gamePlayer.alarmTime
                    val startTimer = alarmTime == null
                    if (game != null && startTimer) {
                        val timerAlarmId = game.id
                        if (timerAlarmId != null) {
                            val alarmId = timerAlarmId.toInt()
                            timerView?.appear()
                            val timer = timers?.getOrNull(gamePlayer.order)
                            timer?.start(
                                time,
                                alarmId,
                                turn
                            )
                        }
                    }
                }
                val timeAlarm = gamePlayer.alarmTime
                // With an alarm set, a countdown starts only for the player whose turn it is. It
                // runs for the milliseconds left until the alarm: an alarm 90000 ms ahead starts
                // it at 90000, and a past alarm gives a negative value.
                if (timeAlarm != null) {
                    if (game != null) {
                        val alarmId = game.id
                        alarmId?.toInt()?.let {
                            timerView?.appear()
                            if (turn) {
                                val timer = timers?.getOrNull(gamePlayer.order)
                                timer
                                    ?.startCountdown(
                                        timeAlarm.time - System.currentTimeMillis(),
                                        it
                                    )
                            }
                        }
                    }
                }
                // The view learns the turn after the timers have been started.
                timerView?.setPlayerTurn(turn)
            }

            // One shared timer serves all players. The paused remainder and the next alarm are
            // read from the game, not from the player, and the paused start passes no turn flag.
            TimerMode.PER_TURN -> {
                timerView?.apply {
                    playerTimerAdapter = timer
                }

                val pauseRemainingTime = game?.playerAlarmRemainingTimeOnPause
                if (pauseRemainingTime != null) {
                    val time = pauseRemainingTime.toLong()
                    val timerAlarmId = game?.id
                    if (timerAlarmId != null) {
                        val alarmId = timerAlarmId.toInt()
                        timerView?.appear()
                        timer
                            ?.start(
                                time,
                                alarmId
                            )
                    }
                }
                val timeAlarm = game?.nextPlayerAlarmTime
                if (timeAlarm != null) {
                    if (game != null) {
                        val alarmId = game.id
                        if (alarmId != null) {
                            val timerAlarmId = alarmId.toInt()
                            timerView?.appear()
                            if (turn) {
                                // As in the chess branch, only the player whose turn it is counts
                                // down.
                                timer?.startCountdown(
                                    timeAlarm.time - System.currentTimeMillis(),
                                    timerAlarmId
                                )
                            }
                        }
                    }
                }
            }

            else -> Unit
        }
    }

    protected fun shouldShowTimer(rule: TimerMode, turn: Boolean, game: Game2?): Boolean {
        // && binds tighter than ||, so this reads (turn and PER_TURN) or (CHESS_STYLE and in
        // progress). A chess-style timer therefore shows for every player while the game runs,
        // whoever's turn it is.
        return turn && rule == TimerMode.PER_TURN || rule == TimerMode.CHESS_STYLE && game?.status == GameStatus.IN_PROGRESS.ordinal
    }

}
