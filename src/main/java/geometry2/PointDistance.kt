/*
 * Computes the straight-line distance between two points.
 */
package geometry2

import geometry.Vector2
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Example: (0,0) to (3,4) gives sqrt(9+16) = 5.0.
 */
fun Vector2.distance(anotherPoint: Vector2): Double {
    return sqrt((this.x - anotherPoint.x).pow(2) + (this.y - anotherPoint.y).pow(2))
}
