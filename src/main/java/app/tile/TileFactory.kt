package app.tile

import app.jallalor.BoardRenderer
import app.tiles2.BonusType

/**
 * The detection models' classes and the board they are matched against.
 */
object TileFactory {

    /**
     * The 31 classes in the order of the models' outputs: the letters A to Z, the blank, then
     * the DL, TL, DW and TW squares. The English and French models share them.
     */
    private val labels: List<BestMove> =
        ('A'..'Z').map { BestMove.Letter(it.toString()) } +
            BestMove.Letter(" ") +
            listOf(BestMove.Straight, BestMove.Pair, BestMove.Bonus, BestMove.Blocked)

    fun forLanguage(language: String): List<BestMove> = labels

    /**
     * The class of a letter on the board; null for a letter the models do not know.
     */
    fun create(language: String, letter: String): BestMove? =
        forLanguage(language).firstOrNull { it.type == TileType.TILE && it.letter == letter }

    /**
     * The empty board indexed [x][y]: the bonus square class of each cell, null for a plain cell.
     */
    fun defaultGrid(): Array<Array<BestMove?>> {
        val squares = BoardRenderer.getSquareTypes()
        return Array(15) { x ->
            Array(15) { y ->
                when (squares[y * 15 + x]) {
                    BonusType.DL -> BestMove.Straight
                    BonusType.TL -> BestMove.Pair
                    BonusType.DW, BonusType.CT -> BestMove.Bonus
                    BonusType.TW -> BestMove.Blocked
                    else -> null
                }
            }
        }
    }
}
