package app.tiles2

/**
 * This class is used to group the information related to a letter.
 */
class LetterCount(
    val letter: String,
    val points: Int,
    val count: Int
) {
    /**
     * A null used counts as zero: points 10 with used 3 gives 7.
     */
    fun remainingAfter(used: Int?): RemainingTile = RemainingTile(points - (used ?: 0), this)
}
