/*
 * A horizontal-bar player timer built from its own layout binding. Progress sets the bar's
 * percent, and the background is a white horizontal drawable. updateLayout is empty, so expanding
 * changes nothing.
 */
package net.weltanex.belotescore.ui.custom.timer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.HorizontalPlayerTimerBinding
import net.weltanex.scrabbleassistant.R

class HorizontalPlayerTimerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : PlayerTimerView(context, attrs, defStyleAttr) {
    /**
     * Declared before the init block so that it is inflated by the time init attaches click
     * listeners to its views.
     */
    private val binding = HorizontalPlayerTimerBinding.inflate(LayoutInflater.from(context), this)

    override fun updateLayout(expanded: Boolean) {
    }

    override fun setProgress(percent: Float) {
        binding.horizontalProgressView.percent = percent
    }

    override val playPauseView: androidx.appcompat.widget.AppCompatImageView
        get() = binding.playPause

    override val progressView: View
        get() = binding.horizontalProgressView

    override val timeView: androidx.appcompat.widget.AppCompatTextView
        get() = binding.time

    init {
        setBackgroundResource(R.drawable.bg_horizontal_timer_white)
        setClickListeners()
    }
}
