package game.ranking

/**
 * How many finished games a player ended at a position. The statistics pie sizes each slice by
 * percentage; the chart scales slices to their sum, so the count is the slice's share.
 */
data class RankCount(val position: Int, val count: Int) {
    val percentage: Float
        get() = count.toFloat()
}

/** The statistics screen's name for RankCount. */
typealias RankingCount = RankCount
