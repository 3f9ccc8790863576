/*
 * Models a word placed on the board, ordered by start cell and then orientation, whose letters are
 * stored as one comma-separated string and mirrored in a lazily built list.
 */
package app.game2

import app.jallalor.BoardRenderer
import java.io.Serializable

abstract class PlacedWord : Serializable, Comparable<PlacedWord> {

    abstract val longId: Long?
    abstract val startPosition: Int
    abstract val orientation: Int
    abstract var word: String?
    abstract val score: Int

    val id: Int?
        get() = longId?.toInt()

    val dictionaryWord: String
        get() = wordLetters?.joinToString(
            separator = "",
            transform = { BoardRenderer.unwrapBlank(it, it) ?: "" }
        ) ?: ""

    /**
     * Start position wins first: two words both starting at 12 with orientations 1 and 0 compare
     * as 1 - 0 = 1.
     */
    override fun compareTo(other: PlacedWord): Int =
        if (startPosition != other.startPosition) startPosition - other.startPosition
        else orientation - other.orientation

    fun prettyWord(separator: String): String =
        word?.replace(",", separator) ?: ""

    /**
     * Split from word on first read and cached; the setter writes the joined letters back so both
     * forms match.
     */
    var wordLetters: List<String>? = null
        get() {
            if (field == null) {
                field = word
                    ?.split(",")
                    ?.toList()
            }
            return field
        }
        set(value) {
            field = value
            word = value?.joinToString(",")
        }
}
