/*
 * Defines the bonus kinds, each holding a letter multiplier, a word multiplier, a label resource
 * and a private integer code. Each constant overrides scoreFor to take its value from BonusScores
 * according to the board variant. Every override uses an exhaustive when over BoardType, so a new
 * board variant stops each of them compiling until it gets a branch.
 */
package app.tiles2

import androidx.annotation.StringRes
import net.weltanex.scrabbleassistant.R

enum class BonusType(val letterMultiplier: Int, val wordMultiplier: Int, @StringRes val labelRes:Int, private val code:Int) {

    /**
     * TI and DF both keep neutral multipliers of 1 and 1, so they differ only in label, code and
     * the value scoreFor returns.
     */
    TI(1, 1, R.string.ti, 0) {
        override fun scoreFor(eBoardType: BoardType): Int = when (eBoardType) {
            BoardType.ORIGINAL -> BonusScores.tiOriginal()
            BoardType.HASBRO -> BonusScores.tiHasbro()
            BoardType.FRENCH -> BonusScores.tiFrench()
        }
    },
    DF(1, 1, R.string.df, 1) {
        override fun scoreFor(eBoardType: BoardType): Int = when (eBoardType) {
            BoardType.ORIGINAL -> BonusScores.dfOriginal()
            BoardType.HASBRO -> BonusScores.dfHasbro()
            BoardType.FRENCH -> BonusScores.dfFrench()
        }
    },
    /**
     * DL and TL raise only the letter multiplier, to 2 and 3, and leave the word multiplier at 1.
     */
    DL(2, 1, R.string.dl, 2) {
        override fun scoreFor(eBoardType: BoardType): Int = when (eBoardType) {
            BoardType.ORIGINAL -> BonusScores.dlOriginal()
            BoardType.HASBRO -> BonusScores.dlHasbro()
            BoardType.FRENCH -> BonusScores.dlFrench()
        }
    },
    TL(3, 1, R.string.tl, 3) {
        override fun scoreFor(eBoardType: BoardType): Int = when (eBoardType) {
            BoardType.ORIGINAL -> BonusScores.tlOriginal()
            BoardType.HASBRO -> BonusScores.tlHasbro()
            BoardType.FRENCH -> BonusScores.tlFrench()
        }
    },
    /**
     * DW and TW raise only the word multiplier, to 2 and 3.
     */
    DW(1, 2, R.string.dw, 4) {
        override fun scoreFor(eBoardType: BoardType): Int = when (eBoardType) {
            BoardType.ORIGINAL -> BonusScores.dwOriginal()
            BoardType.HASBRO -> BonusScores.dwHasbro()
            BoardType.FRENCH -> BonusScores.dwFrench()
        }
    },
    TW(1, 3, R.string.tw, 5) {
        override fun scoreFor(eBoardType: BoardType): Int = when (eBoardType) {
            BoardType.ORIGINAL -> BonusScores.twOriginal()
            BoardType.HASBRO -> BonusScores.twHasbro()
            BoardType.FRENCH -> BonusScores.twFrench()
        }
    },
    /**
     * CT has the same multipliers as DW (1 and 2) but its own label, code and score source.
     */
    CT(1, 2, R.string.ct, 6) {
        override fun scoreFor(eBoardType: BoardType): Int = when (eBoardType) {
            BoardType.ORIGINAL -> BonusScores.ctOriginal()
            BoardType.HASBRO -> BonusScores.ctHasbro()
            BoardType.FRENCH -> BonusScores.ctFrench()
        }
    };

    /**
     * The returned score comes from BonusScores for the given variant and not from the multiplier
     * fields.
     */
    abstract fun scoreFor(eBoardType : BoardType): Int
}
