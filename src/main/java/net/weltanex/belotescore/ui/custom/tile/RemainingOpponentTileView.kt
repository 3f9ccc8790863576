/*
 * A small tile showing only the letter, sized square from small_tile_size. Its binding is public,
 * so callers can reach its child views directly. The null valueView makes setTile skip points.
 */
package net.weltanex.belotescore.ui.custom.tile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.RemainingOpponentTileBinding
import net.weltanex.scrabbleassistant.R

class RemainingOpponentTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ATileView(context, attrs, defStyleAttr) {

    val binding = RemainingOpponentTileBinding.inflate(LayoutInflater.from(context), this)

    init {
        resources.getDimensionPixelSize(R.dimen.small_tile_size).let { dim ->
            layoutParams = LayoutParams(dim, dim)
        }
    }

    override val letterView: AppCompatTextView
        get() = binding.letter

    override val valueView: AppCompatTextView?
        get() = null
}
