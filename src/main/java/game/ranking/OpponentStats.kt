/*
 * Holds an opponent's rank, name and counts of wins, losses and draws.
 */
package game.ranking

class OpponentStats(
    private val rank: Int,
    val opponentName: String,
    val wins: Int,
    val losses: Int,
    val draws: Int
)
