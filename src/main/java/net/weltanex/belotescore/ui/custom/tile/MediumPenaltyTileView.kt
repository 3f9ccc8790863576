/*
 * A penalty tile sized from medium_tile_size. The base class reads this id while it initialises to
 * make the tile square.
 */
package net.weltanex.belotescore.ui.custom.tile

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DimenRes
import net.weltanex.scrabbleassistant.R

class MediumPenaltyTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : APenaltyTileView(context, attrs, defStyleAttr) {
    @DimenRes
    override fun getDimenId(): Int {
        return R.dimen.medium_tile_size
    }
}
