/*
 * Word placed on a board, carrying word and bonus points, an optional score, angled neighbors, and
 * a best move looked up by language and class id.
 */
package app.board2

import words.BaseWord
import geometry.Bounds
import app.tile.BestMove
import app.tile.TileFactory
import scoring.AngledItem

class PlacedWord(id: Int,
                 scaleFactor: Float,
                 rect: Bounds,
                 var wordPoints: Int = 0,
                 var bonusPoints: Int = 0,
                 lang: String) : BaseWord(id, scaleFactor, rect, lang) {

    var score: Double? = null

    /**
     * Treats an unset score as 0.0.
     */
    fun getScoreOrZero() = score ?: 0.0

    val neighbors: MutableList<AngledItem<PlacedWord>> = mutableListOf()

    val bestMove: BestMove?
        get() = TileFactory.forLanguage(getLang()).getOrNull(getClassId()) as BestMove?
}
