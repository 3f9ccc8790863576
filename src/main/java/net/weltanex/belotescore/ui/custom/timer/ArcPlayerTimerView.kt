/*
 * A player timer drawn as an arc around the time text, supplying the views and hooks that
 * PlayerTimerView needs. Progress goes straight to the arc's percent. When the play-pause control
 * is shown, the time text moves up to leave room for it.
 */
package net.weltanex.belotescore.ui.custom.timer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.ui.binding.ArcPlayerTimerBinding
import net.weltanex.scrabbleassistant.R

class ArcPlayerTimerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PlayerTimerView(context, attrs, defStyleAttr) {
    private val binding = ArcPlayerTimerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Copies the container's current constraints and changes only the time view's vertical bias:
     * 0.3 when expanded, and 0.5 (centred) otherwise. It then applies the constraints back.
     */
    override fun updateLayout(expanded: Boolean){
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.container)
        constraintSet.setVerticalBias(R.id.time,if(expanded) 0.3f else 0.5f)
        constraintSet.applyTo(binding.container)
    }

    override fun setProgress(percent: Float) {
        binding.arcProgressView.percent = percent
    }

    override val playPauseView: AppCompatImageView
        get() = binding.playPause

    override val progressView: View
        get() = binding.arcProgressView

    override val timeView: androidx.appcompat.widget.AppCompatTextView
        get() = binding.time

    /**
     * Tints the arc's background with the low-contrast surface colour, but only if a background is
     * set.
     */
    init {
        setClickListeners()
        val drawable = binding.arcProgressView.background
        if (drawable != null) {
            drawable.setTint(ContextCompat.getColor(context, R.color.colorSurfaceLowContrastVariant))
        }
    }
}
