/*
 * Counts a duration down on the main looper, calling onTick about once per tick interval and
 * onFinish when no time is left. A non-zero pausedMillis marks the paused state and holds the time
 * left, while endTimeMillis is the running deadline on the elapsedRealtime clock. start stores the
 * duration as paused, resume turns it into a deadline and posts a tick, and each handled tick
 * posts the next one.
 */
package app.timer

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

abstract class PausableTimer(private val initialDuration: Long, private val tickIntervalMillis: Long, private val autoStart: Boolean) {

    private var durationMillis: Long = initialDuration
    private var pausedMillis: Long = 0
    private var endTimeMillis: Long = 0

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    @Synchronized
    fun start(): PausableTimer {
        // A zero or negative duration finishes at once and leaves pausedMillis at zero, so the
        // resume that follows does nothing.
        if (durationMillis <= 0) {
            onFinish()
        } else {
            pausedMillis = durationMillis
        }
        if (autoStart) {
            resume()
        }
        return this
    }

    fun isPaused(): Boolean {
        return pausedMillis > 0
    }

    fun isRunning(): Boolean {
        return !isPaused()
    }

    fun pause() {
        if (isRunning()) {
            pausedMillis = getRemainingMillis()
            cancelTicks()
        }
    }

    fun cancelTicks() {
        handler.removeMessages(MSG_TICK)
    }

    fun resume() {
        if (isPaused()) {
            durationMillis = pausedMillis
            endTimeMillis = SystemClock.elapsedRealtime() + durationMillis
            handler.sendMessage(handler.obtainMessage(MSG_TICK))
            pausedMillis = 0
        }
    }

    fun getRemainingMillis(): Long {
        if (isPaused()) {
            return pausedMillis
        }
        val millisLeft = endTimeMillis - SystemClock.elapsedRealtime()
        return if (millisLeft < 0) 0 else millisLeft
    }

    companion object {

        private const val MSG_TICK = 1
    }

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            // Locks on the timer itself, the same lock the synchronized start uses, so a tick and
            // start do not run together.
            synchronized(this@PausableTimer) {
                val millisLeft = getRemainingMillis()
                if (millisLeft <= 0) {
                    cancelTicks()
                    onFinish()
                } else if (millisLeft < tickIntervalMillis) {
                    // This is the last partial interval, so the handler waits out exactly the time
                    // left without calling onTick, and the next message finishes the timer.
                    sendMessageDelayed(obtainMessage(MSG_TICK), millisLeft)
                } else {
                    val lastTickStart = SystemClock.elapsedRealtime()
                    onTick(millisLeft)

                    // For example, with a 1000 ms interval and an onTick that takes 2300 ms, the
                    // delay is -1300, and the loop below raises it to 700.
                    var delay = lastTickStart + tickIntervalMillis - SystemClock.elapsedRealtime()

                    // skip ticks that were missed while onTick was running
                    while (delay < 0) delay += tickIntervalMillis

                    sendMessageDelayed(obtainMessage(MSG_TICK), delay)
                }
            }
        }
    }
}
