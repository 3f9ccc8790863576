/*
 * Pairs a board tile with its screen bounds and an angle.
 */
package app.board

import app.jallalor.Tile
import geometry.Bounds
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class TilePlacement(
    val tileState: Tile,
    val rect: Bounds,
    val angle: Double = 0.0,
    private var rotated: Boolean = false
) {
    /**
     * Shrinks the mean side by |cos| + |sin|. At angle 0 it is unchanged; at π/4 a mean of 40
     * becomes about 28.3.
     */
    val rotatedSize: Double
        get() {
            val baseSize = (rect.width + rect.height) * 0.5
            val angleFactor = (abs(cos(angle)) + abs(sin(angle)))
            return baseSize / angleFactor
        }
}
