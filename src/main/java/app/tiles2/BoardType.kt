/*
 * Lists the board variants, each with a stored integer id and drawable resources; the companion
 * turns a stored id back into a variant through a lazily built map.
 */
package app.tiles2

import androidx.annotation.DrawableRes
import net.weltanex.scrabbleassistant.R

enum class BoardType(
    val id: Int,
    @DrawableRes val boardDrawable: Int,
    @DrawableRes private val squareDrawable: Int
) {
    ORIGINAL(0, R.drawable.bg_board_grey, R.drawable.bg_square_grey),
    HASBRO(1, R.drawable.bg_board_grey, R.drawable.bg_square_grey),
    FRENCH(2, R.drawable.bg_board_black, R.drawable.bg_square_black);

    companion object lookup {
        private val idMap : Map<Int, BoardType> by lazy {entries.associateBy { it.id }}

        /**
         * A null or unknown id falls back to ORIGINAL: fromId(2) gives FRENCH, fromId(7) gives
         * ORIGINAL.
         */
        fun fromId(id: Int?): BoardType = idMap[id ?: ORIGINAL.id]?: ORIGINAL
    }
}
