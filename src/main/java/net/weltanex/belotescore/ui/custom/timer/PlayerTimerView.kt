/*
 * Base for the player timer views: it turns TurnTimer callbacks into time text, text colour,
 * progress and play-pause state. Subclasses supply the three views and draw progress and
 * expansion. Assigning playerTimerAdapter registers its tick, finish and progress callbacks.
 * Clicks on any of the three views toggle the timer unless readOnly is set.
 */
package net.weltanex.belotescore.ui.custom.timer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.tiles2.TimerMode
import app.util2.pulse
import statuscolor.StatusColors
import net.weltanex.belotescore.ui.custom.TurnTimer
import net.weltanex.scrabbleassistant.R
import kotlin.math.abs
import kotlin.math.ceil

abstract class PlayerTimerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set once the per-turn low-time pulse has played. Nothing in this class clears it, so the
     * pulse plays at most once per view.
     */
    private var warningShown = false
    /**
     * The last visibility requested by updatePlayPauseState, kept so that the readOnly setter can
     * restore the control when readOnly is turned off.
     */
    private var playPauseVisible = false
    var readOnly = false
        set(value) {
            field=value
           playPauseView.visibility = if(!value && playPauseVisible) VISIBLE else GONE
        }


    var playerTimerAdapter: TurnTimer?=null
        set(value) {
            field=value
            field?.setTickCallback { time -> onTimeTicked(this, time)}
            field?.setFinishCallback { onTimerReset(this, value)}
            field?.setProgressCallback { time, alt -> onTimeTickedWithState(this, time, alt)}
        }

    abstract fun updateLayout(expanded: Boolean)


    abstract fun setProgress(percent: Float)

    protected fun setClickListeners() {
        for (v in arrayOf(
            playPauseView,
            timeView,
            progressView
        )) {
            v.setOnClickListener { clicked: View -> onControlClick(this, clicked) }
        }
    }

    abstract val playPauseView: AppCompatImageView
    abstract val progressView: View
    abstract val timeView: AppCompatTextView

    private fun onTimeTicked(timerView: PlayerTimerView, time: Long) {
        val timerTag = timerView.playerTimerAdapter?.getTag()
        if (timerTag != null) {
            timerView.setTimeText(time)
            timerView.updatePlayPauseState(playerTimerAdapter?.getTimerType()==TimerMode.CHESS_STYLE ||  time > 0,false)
            // The tag is the divisor: 30000 ms left with a tag of 120000 gives 25 percent.
            val percent = 100f * time / timerTag.toInt().toFloat()
            timerView.updateTimeColor(percent)
            timerView.setProgress(percent)
        }
    }

    private fun onTimerReset(timerView: PlayerTimerView, timerAdapter: TurnTimer?) {
        timerView.setTimeText(0L)
        timerView.updatePlayPauseState(playerTimerAdapter?.getTimerType()==TimerMode.CHESS_STYLE)
        timerView.setProgress(0f)
        timerAdapter?.reset()
    }

     private fun onTimeTickedWithState(timerView: PlayerTimerView, time: Long, alternative: Boolean) {
        val timerTag = timerView.playerTimerAdapter?.getTag()
        if (timerTag != null) {
            timerView.setTimeText(time)
            timerView.updatePlayPauseState(playerTimerAdapter?.getTimerType()==TimerMode.CHESS_STYLE || time > 0,true)
            val percent = 100f * time / timerTag.toInt().toFloat()
            timerView.updateTimeColor(percent)
            timerView.setProgress(percent)
             // This last call sets visibility and the icon from the alternative flag, replacing
             // the state set a few lines above.
             timerView.updatePlayPauseState(alternative,true)
        }
    }

    /**
     * running picks the icon: play when true, pause when false. The layout expands only when the
     * control is visible.
     */
    private fun updatePlayPauseState(playing: Boolean, running: Boolean = false){
        playPauseVisible = playing
        playPauseView.visibility = if(!readOnly && playing) VISIBLE else GONE

        playPauseView.setImageResource(if (running) R.drawable.ic_play_24px else R.drawable.ic_pause_24px)
        updateLayout(!readOnly && playing)
    }

    private fun setTimeText(time: Long) {
        // Rounds up to whole seconds before taking the absolute value: 61500 ms gives 62, shown as
        // 1 minute and 2 seconds, and -1500 ms gives 1 with a minus sign.
        var secondsRemaining =abs( ceil(time/1000.toDouble())).toInt()
        // Per-turn overtime display is capped at 59:59
        if(playerTimerAdapter?.getTimerType()==TimerMode.PER_TURN && secondsRemaining > 3599 && time<0){
            secondsRemaining = 3599
        }
        val seconds = secondsRemaining % 60
        val minutes = (secondsRemaining - seconds) / 60

        val fmt = resources.getString(R.string.number_picker_formatter)
        val minsString = String.format(fmt, minutes)
        val secsString = String.format(fmt, seconds)
        val sign = if (time >= 0) "" else "-"
        timeView.text = "$sign$minsString : $secsString"
    }

    /**
     * The text colour follows the percent on every call. Below 30 percent, a per-turn timer also
     * pulses the text once.
     */
    @Synchronized
    private fun updateTimeColor(percent: Float) {
        val textView = timeView
        textView.setTextColor(StatusColors.getStatusColor(context, percent))
        if (playerTimerAdapter?.getTimerType()==TimerMode.PER_TURN && !warningShown && percent < 30) {
            textView.pulse(0.5f, 1.0f, 768)
            warningShown = true
        }
    }

    private fun onControlClick(view: PlayerTimerView, clicked: View) {

        if (!view.readOnly) {
            view.refreshPlayPauseIcon()
        }
    }

    /**
     * Acts only while the control is visible. The result of toggle chooses the icon, and with no
     * adapter the pause icon is set.
     */
    private fun refreshPlayPauseIcon(){
        if(playPauseVisible) {
            val running = playerTimerAdapter?.toggle()
            playPauseView.setImageResource(if (running == true) R.drawable.ic_play_24px else R.drawable.ic_pause_24px)
        }
    }

    /**
     * The views of the player on turn are fully opaque. Otherwise they drop to 0.30, with the
     * play-pause control kept a little stronger at 0.55.
     */
    fun setPlayerTurn(isTurn: Boolean){
        timeView.alpha=if(isTurn) 1.0f else 0.30f
        progressView.alpha=if(isTurn) 1.0f else 0.30f
        playPauseView.alpha=if(isTurn) 1.0f else 0.55f
    }
}
