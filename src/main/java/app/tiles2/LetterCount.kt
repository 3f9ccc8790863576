package app.tiles2

/**
 * This class is used to group the information related to a letter.
 */
class LetterCount(
    val letter: String,
    val count: Int,
    val points: Int
) {
    /**
     * A null used counts as zero: count 10 with used 3 gives 7.
     */
    fun remainingAfter(used: Int?): RemainingTile = RemainingTile(count - (used ?: 0), this)
}
