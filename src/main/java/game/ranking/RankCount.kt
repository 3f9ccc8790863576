package game.ranking

/** How many finished games a player ended at a rank. */
data class RankCount(val rank: Int, val count: Int)
