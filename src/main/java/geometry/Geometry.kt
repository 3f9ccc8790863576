/*
 * Rotates point p about center by angle radians, counterclockwise when y points up.
 */
@file:JvmName("Geometry")

package geometry

import kotlin.math.cos
import kotlin.math.sin

fun rotatePoint(p: Vector2, center: Vector2, angle: Double): Vector2 {
    val translatedX = p.x - center.x
    val translatedY = p.y - center.y

    val cosA = cos(angle)
    val sinA = sin(angle)

    // For example, offset (1, 0) turned by pi/2 becomes about (0, 1).
    val rotatedX = translatedX * cosA - translatedY * sinA
    val rotatedY = translatedX * sinA + translatedY * cosA

    return Vector2(rotatedX + center.x, rotatedY + center.y)
}
