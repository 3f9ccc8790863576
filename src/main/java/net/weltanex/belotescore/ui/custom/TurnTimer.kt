/*
 * Runs a per-player turn clock. A positive time counts down through a PausableTimer ticking every
 * 32 ms; zero or less keeps counting below zero via main-thread handler posts. elapsedMs holds the
 * latest reading, and remaining is non-null while paused. start() only primes remaining, elapsedMs
 * and the player index, so the next toggle() begins running. toggle() then alternates pause and
 * resume, scheduling or cancelling a PlayerRoundTimer alarm for the player, and callers observe it
 * all through the tick, finish, progress and state callbacks.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.tiles2.TimerMode
import net.weltanex.belotescore.business.receiver.PlayerRoundTimer
import app.timer.PausableTimer

class TurnTimer(private val context: Context, private val eTimerType: TimerMode) {
    private var countdown: PausableTimer? = null
    private var remaining: Long? = null
    private var elapsedMs: Long = -1
    private var playerIndex: Int? = null
    private var tickCallback: ((Long) -> Unit)? = null
    private var finishCallback: (() -> Unit)? = null
    private var progressCallback: ((Long, Boolean) -> Unit)? = null
    private var stateCallback: ((Boolean, Long) -> Unit)? = null

    private var tag: Int? = null

    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }
    private val handler by handlerLazy

    /**
     * Each tick stores the reading the timer passes; finishing forces the reading to 0 before the
     * finish callback runs.
     */
    private inner class TickingCountdown(ms: Long) : PausableTimer(ms, 32L, true) {
        override fun onTick(millis: Long) {
            elapsedMs = millis
            tickCallback?.invoke(millis)
        }
        override fun onFinish() {
            elapsedMs = 0
            finishCallback?.invoke()
        }
    }

    // Only touches the handler if it was already created
    private fun removePendingTicks() {
        if (handlerLazy.isInitialized()) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    private fun createTimer(ms: Long): PausableTimer {
        return TickingCountdown(ms).apply { start() }
    }

    /**
     * Replaces any running countdown or tick chain; a null index keeps the previous player.
     */
    fun startCountdown(ms: Long, index: Int? = null) {
        elapsedMs = ms
        index?.let { playerIndex = it }
        countdown?.cancelTicks()
        countdown = null
        removePendingTicks()
        if (ms > 0) {
            countdown = createTimer(ms)
        } else {
            scheduleTick(ms)
        }
    }

    // Counts on from the given time in 256 ms steps, first step after 256 ms
    private fun scheduleTick(ms: Long, tickCount: Int = 0) {
        handler.postDelayed({
            // From ms = 0 the readings are 0, -256, -512, and so on, each 256 ms apart; the next
            // post is queued before the callback runs.
            elapsedMs = ms - tickCount * 256
            scheduleTick(ms, tickCount + 1)
            tickCallback?.invoke(elapsedMs)
        }, 256L)
    }

    // Pauses or resumes the timer; returns true while paused
    @Synchronized
    fun toggle(): Boolean {
        // Without a player index nothing changes, and the current paused state is reported.
        val index = playerIndex ?: return remaining != null
        val rem = remaining
        if (rem != null && rem > 0) {
            // Resumes an existing paused countdown, or, as after start(), creates one from the
            // remaining time. With 30000 ms left, the alarm targets 30 s from now.
            countdown = countdown?.also { it.resume() } ?: createTimer(rem)
            val targetTime = System.currentTimeMillis() + elapsedMs
            PlayerRoundTimer.scheduleAlarm(context, targetTime, index, eTimerType)
            remaining = null
        } else if (rem != null && rem <= 0) {
            // A paused clock at or below zero restarts the 256 ms chain from its last reading.
            scheduleTick(elapsedMs)
            remaining = null
        } else {
            countdown?.pause()
            removePendingTicks()
            PlayerRoundTimer.cancelAlarm(context, index)
            // The last reading becomes remaining, so its sign decides which branch the next toggle
            // takes.
            remaining = elapsedMs
        }
        stateCallback?.invoke(remaining != null, elapsedMs)
        return remaining != null
    }

    /**
     * Stops both clocks and clears the paused state, but keeps elapsedMs and the player index.
     */
    fun reset() {
        countdown?.cancelTicks()
        countdown = null
        removePendingTicks()
        remaining = null
    }

    fun start(ms: Long, index: Int, animated: Boolean = true) {
        remaining = ms
        elapsedMs = ms
        playerIndex = index
        // The progress callback gets the starting time and whether to animate it.
        progressCallback?.invoke(ms, animated)
    }

    fun getTimerType() = eTimerType
    fun getFinishCallback() = finishCallback
    fun getTickCallback() = tickCallback
    fun getTag() = tag
    fun setElapsed(ms: Long) { elapsedMs = ms }
    fun setFinishCallback(cb: (() -> Unit)?) { finishCallback = cb }
    fun setProgressCallback(cb: ((Long, Boolean) -> Unit)?) { progressCallback = cb }
    fun setTickCallback(cb: ((Long) -> Unit)?) { tickCallback = cb }
    fun setStateCallback(cb: ((Boolean, Long) -> Unit)?) { stateCallback = cb }
    fun setTag(t: Int?) { tag = t }
}
