/*
 * Lays out a horizontal row of small tiles spelling a word, with one tile for each string in the
 * list.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import app.jallalor.BoardRenderer
import app.text.TileTextUtils
import app.tiles2.Language
import app.tiles2.LetterFrequencyTables
import net.weltanex.belotescore.ui.custom.tile.ATileView
import net.weltanex.belotescore.ui.custom.tile.SmallPenaltyTileView
import net.weltanex.belotescore.ui.custom.tile.SmallTileView

class WordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * Rebuilds the row from scratch on each call, and a null word leaves it empty. Blank entries
     * are looked up by the value from BoardRenderer.wrap and marked as blank with setTile(...,
     * true). A tile whose lookup gives null is still added, just without setTile, so the tile
     * count always equals the list size.
     */
    fun populate(word: List<String>?, scrabbleLanguage: Language, penalty: Boolean = false) {
        removeAllViews()
        val tileMap = LetterFrequencyTables.tileMapFor(scrabbleLanguage)

        word?.forEach {
            val tile: ATileView = if (penalty) SmallPenaltyTileView(context) else SmallTileView(context)
            if (TileTextUtils.isBlank(it)) {
                BoardRenderer.wrap(it)?.let {
                    tileMap[it]?.let {
                        tile.setTile(it, true)
                    }
                }
            } else {
                tileMap[it]?.let {
                    tile.setTile(it)
                }
            }
            addView(tile)
        }
    }
}
