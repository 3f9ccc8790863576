/*
 * A frame cell that shows a letter count: the no-letter string for zero, and a plural string for
 * any other count.
 */
package net.weltanex.belotescore.ui.custom.tilescountspinner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.CellTilesCountSelectionBinding
import net.weltanex.scrabbleassistant.R

class TilesCountCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CellTilesCountSelectionBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    private fun formatCount(count: Int): String {
        return if (count == 0) resources.getString(R.string.no_letter) else resources
            .getQuantityString(R.plurals.letters_count, count, count)
    }

    /**
     * Only the label changes here; unlike the irregular-draw cell, this cell shows no penalty
     * line.
     */
    fun setCount(count: Int){
        binding.time.text = formatCount(count)
    }
}
