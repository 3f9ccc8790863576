/*
 * A medium tile that shows only the letter, sized square from medium_tile_size. Because valueView
 * is null, setTile skips the points text and visibility for this view.
 */
package net.weltanex.belotescore.ui.custom.tile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.TileBinding
import net.weltanex.scrabbleassistant.R

class MediumTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ATileView(context, attrs, defStyleAttr) {

    private val binding = TileBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The square size is fixed at construction, in pixels from the dimension resource.
     */
    init {
        val dim = resources.getDimensionPixelSize(R.dimen.medium_tile_size)
        layoutParams = LayoutParams(dim, dim)
    }

    override val letterView: AppCompatTextView
        get() = binding.letter

    override val valueView: AppCompatTextView?
        get() = null
}
