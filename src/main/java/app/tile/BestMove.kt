package app.tile

/**
 * A class the detection models tell apart: a letter tile (the blank is the letter " ") or one of
 * the four bonus squares, which show on the board while they are empty.
 */
sealed class BestMove(val type: TileType, val text: String) {

    /** The tile's letter; for a bonus square, its code. */
    val letter: String
        get() = text

    data class Letter(val value: String) : BestMove(TileType.TILE, value)

    /** Double letter square. */
    data object Straight : BestMove(TileType.SQUARE, "DL")

    /** Triple letter square. */
    data object Pair : BestMove(TileType.SQUARE, "TL")

    /** Double word square (the centre star counts as one). */
    data object Bonus : BestMove(TileType.SQUARE, "DW")

    /** Triple word square. */
    data object Blocked : BestMove(TileType.SQUARE, "TW")
}
