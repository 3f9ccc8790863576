/*
 * Asks for a game's rounds of given types, normal and recycle-tile by default.
 */
package app.usecase

import app.game2.Game2
import app.tiles2.RoundType

class RoundRequest(val game: Game2, val roundTypes: List<RoundType> = listOf(RoundType.NORMAL_ROUND, RoundType.RECYCLE_TILE)) {

}
