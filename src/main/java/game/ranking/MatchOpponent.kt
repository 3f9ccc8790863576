/*
 * Holds one match opponent: id, turn order, name and a mutable score.
 */
package game.ranking

class MatchOpponent(
    val id: Int,
    private val turnOrder: Int,
    val opponentName: String,
    var score: Int
)
