/*
 * Horizontal bar whose inner progress view is sized by layout weight against a weight sum of 100
 * and tinted by the status colour for the percentage.
 */
package net.weltanex.belotescore.ui.custom.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.ui.binding.HorizontalProgressViewBinding
import net.weltanex.scrabbleassistant.R
import statuscolor.StatusColors.getStatusColor

class HorizontalProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    var percent: Float = 0.0f
        set(value) {
            // With weightSum 100, a value of 30 gives weight 70, that is 70 of the 100 weight
            // units.
            winLayoutParams.weight = 100 - value
            // Reassigning the params object makes the view lay out again with the new weight.
            binding.progress.layoutParams = winLayoutParams
            binding.progress.setBackgroundColor(getStatusColor(context, value))
            field = value
        }
    private val bindingLayoutParams get() = binding.progress.layoutParams as LayoutParams
    /**
     * Holds the progress child's params object as first read, which happens on the first percent
     * set.
     */
    private val winLayoutParams by lazy { bindingLayoutParams }
    private val binding = HorizontalProgressViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorSurfaceVariant))
        orientation = HORIZONTAL
        weightSum = 100f
    }
}
