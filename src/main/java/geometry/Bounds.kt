package geometry

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.sin

/**
 * An axis-aligned box in image pixels: its top-left corner and its size. Distances are measured
 * between centres.
 */
class Bounds(
    var left: Double,
    var top: Double,
    val width: Double,
    val height: Double,
) {
    val x: Double
        get() = left

    val y: Double
        get() = top

    val centerX: Double
        get() = left + width / 2.0

    val centerY: Double
        get() = top + height / 2.0

    val center: Vector2
        get() = Vector2(centerX, centerY)

    /** Mean side length. */
    val size: Double
        get() = (width + height) / 2.0

    /** Longer side. */
    val extent: Double
        get() = max(width, height)

    /** Half the diagonal: the radius of the circle through the corners. */
    val radius: Double
        get() = hypot(width, height) / 2.0

    fun distanceTo(x: Double, y: Double): Double = hypot(centerX - x, centerY - y)

    fun distanceTo(point: Vector2): Double = distanceTo(point.x, point.y)

    fun distanceTo(other: Bounds): Double = distanceTo(other.centerX, other.centerY)

    /**
     * The box around this one once turned by angle (radians) about its centre: a 10x10 box
     * turned by π/4 gives a box of about 14.1x14.1 with the same centre.
     */
    fun rotated(angle: Double): Bounds {
        val c = abs(cos(angle))
        val s = abs(sin(angle))
        val w = width * c + height * s
        val h = width * s + height * c
        return Bounds(centerX - w / 2.0, centerY - h / 2.0, w, h)
    }
}
