/*
 * Shows a vertical help panel of controls, inflated into this layout. At construction it tints the
 * backgrounds of five action icons with the primary color. The safe call skips any icon that has
 * no background. Tinting happens only once, so later background changes stay untinted.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.ui.binding.ControlsHelpBinding
import net.weltanex.scrabbleassistant.R

class ControlsHelp
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.appcompat.widget.LinearLayoutCompat(context, attrs, defStyleAttr) {
    init {
        val binding = ControlsHelpBinding.inflate(LayoutInflater.from(context), this)

        orientation = VERTICAL

        val color = ContextCompat.getColor(context, R.color.colorPrimary)
        listOf(
            binding.newGameIcon,
            binding.actionDiscardIcon,
            binding.finishIcon,
            binding.skipIcon,
            binding.challengeIcon
        ).forEach { imageView ->
            imageView.background?.setTint(color)
        }
    }
}
