/*
 * Groups the ranking counts for one player count with a nullable maximum score.
 */
package game.ranking

data class RankingCountByPlayerCount(
    val playerCount: Int,
    val rankingCounts: List<RankingCount>,
    val maxScore: Int?
)
