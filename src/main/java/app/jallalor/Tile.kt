package app.jallalor

import android.content.Context
import androidx.core.content.ContextCompat
import app.game2.ScrabbleRound
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.data.models.RoundWord
import net.weltanex.scrabbleassistant.R
import app.tiles2.BoardType
import app.tiles2.BonusType
import app.tiles2.Language
import app.tiles2.LetterFrequencyTables

/**
 * Represents a single tile on a Scrabble board.
 *
 * Each tile knows:
 *  - its cell type (e.g., DL, TW, DW, TL, CT),
 *  - its board position (0–224 for a 15×15 grid),
 *  - and the letter it contains (null if empty).
 */
class Tile(
    val cellType: BonusType,
    val position: Int,
    placedRound: Int = -1,
) {
    /**
     * Only place, assign and clear change this value; -1 means not placed in any round.
     */
    var placedRound = placedRound
        private set

    /** The letter placed on this tile (null if empty). */
    var letter: String? = null

    /** A letter assigned to this tile; setting it also sets the highlight state. */
    var assignedLetter: String? = null
        set(value) {
            field = value
            highlighted = value != null
        }
    private var highlighted = false

    val displayLetter
        get() = assignedLetter ?: letter

    /** Column (x) on the board (0–14). */
    val column = position % 15

    /** Row (y) on the board (0–14). */
    val row = (position - column) / 15

    /** Places a finalized letter on this tile. */
    fun place(letter: String?, placedRound: Int, highlighted: Boolean = false) {
        // "_" stands for an empty square and is stored as null.
        this.letter = if (letter == "_") null else letter
        this.highlighted = highlighted
        this.placedRound = placedRound
    }

    fun assign(letter: String?, placedRound: Int, highlighted: Boolean) {
        // This setter sets highlighted, but the next line overrides it, so the caller's flag wins.
        this.assignedLetter = if (letter == "_") null else letter
        this.highlighted = highlighted
        this.placedRound = placedRound
    }

    fun getTileColor(context: Context, eBoardType: BoardType) : Int {
        // An assigned letter takes precedence over a placed one; an empty tile shows its bonus
        // square's color.
        val col = if ((assignedLetter != null) && !highlighted) {
            ContextCompat.getColor(context, R.color.tile)
        } else if ((assignedLetter != null) && highlighted) {
            ContextCompat.getColor(context, R.color.tile_highlight)
        } else if ((letter != null) && !highlighted) {
            ContextCompat.getColor(context, R.color.tile)
        } else if ((letter != null) && highlighted) {
            ContextCompat.getColor(context, R.color.tile_highlight)
        } else
            cellType.scoreFor(eBoardType)
        return col
    }

    /** Returns true if this tile holds a letter placed at or before the given round. */
    fun isPlacedBefore(round: Int): Boolean {
        val result = letter != null && placedRound <= round
        return result
    }

    /** Returns true if this tile holds a placed or assigned letter at or before the given round. */
    fun isOccupiedBefore(round: Int): Boolean {
        val result = (letter != null || assignedLetter != null) && placedRound <= round
        return result
    }

    /** Clears this tile (removes the letter). */
    fun clear() {
        // assignedLetter is left as it is, so displayLetter can still show a value after clearing.
        letter = null
        highlighted = false
        placedRound = -1
    }

    companion object Scorer {
        private fun scoreWord(lettersPart: List<Tile>, language: Language, tilesPosition: List<Int>?): Int {
            // Only squares covered in this move multiply the word; a newly placed DW and TW give
            // ×6.
            val wordMultiplier : Int = lettersPart.fold(1) { mult, tile ->
                val useMultiplier = tilesPosition?.contains(tile.position) == true
                val cellMult = if (useMultiplier) tile.cellType.wordMultiplier else 1
                mult * cellMult
            }
            val letters = LetterFrequencyTables.tileMapFor(language)
            // A letter missing from the table scores 0; the letter multiplier is read from the
            // shared layout by position.
            val letterScore = lettersPart.sumOf { tile ->
                val letterCount = letters[tile.displayLetter]
                val letterMult = if (tilesPosition?.contains(tile.position) == true) {
                    val squares = BoardRenderer.getSquareTypes()
                    squares[tile.position].letterMultiplier
                } else {
                    1
                }
                (letterCount?.points ?: 0) * letterMult
            }
            // Letters worth 1 and 3 with the 3 on a new DL give 1 + 6 = 7, and on a new DW that
            // becomes 14.
            return letterScore * wordMultiplier
        }

        /**
         * With null words the base is 0, but the 50-point bonus can still apply.
         */
        fun scoreMove(words: List<List<Tile>>?, tilesPositionList: List<Int>, eScrabbleLanguage: Language, rackSize: Int): Int {
            val score = words?.sumOf { lettersPart ->
                scoreWord(lettersPart, eScrabbleLanguage, tilesPositionList)
            } ?: 0
            // bingo bonus when at least rackSize tiles were played
            val bonus = if (tilesPositionList.size >= rackSize) 50 else 0
            return score + bonus
        }

        fun buildWords(
            words: List<List<Tile>>?,
            round: ScrabbleRound,
            eScrabbleLanguage: Language,
            orientation: Orientation
        ): List<RoundWord>? {
            val roundWords = words?.map { lettersPart ->
                val roundWord = RoundWord()
                roundWord.orientation = orientation.value
                // Each word must hold at least one tile, or indexing throws.
                roundWord.startPosition = lettersPart[0].position
                roundWord.wordLetters =
                    lettersPart.mapNotNull { it -> it.displayLetter?.let { it } }
                // Throws ClassCastException when the round is not a Round.
                roundWord.round = round as Round
                roundWord.score =
                    scoreWord(
                        lettersPart,
                        eScrabbleLanguage,
                        round.tilesPositionList
                    )
                roundWord
            }
            return roundWords
        }
    }
}
