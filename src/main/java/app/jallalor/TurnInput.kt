package app.jallalor

import app.tiles2.RoundType

/**
 * Represents a full turn input from the user.
 *
 * @property tiles List of TileStates that are tiles in the current turn.
 * @property words List of words for the current turn.
 * @property orientation Orientation of the main word in the turn.
 */
class TurnInput(
    val tiles: List<Tile>,
    val words: List<List<Tile>>,
    val orientation: Orientation,
    val index: Int = -1,
    val isFlag: Boolean = false,
    var validity: RoundType? = null,
)
