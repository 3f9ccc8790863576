package app.tile

/**
 * What a detected box shows: a letter tile, or an empty bonus square of the board.
 */
enum class TileType {
    TILE,
    SQUARE,
}
