/*
 * A small tile that shows only the letter, sized square from small_tile_size. It uses the same
 * binding as the medium tile and differs only in size. The null valueView makes setTile skip
 * points.
 */
package net.weltanex.belotescore.ui.custom.tile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.TileBinding
import net.weltanex.scrabbleassistant.R

class SmallTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ATileView(context, attrs, defStyleAttr) {

    private val binding = TileBinding.inflate(LayoutInflater.from(context), this)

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
