package geometry

/**
 * A point (or offset) in image pixels.
 */
data class Vector2(val x: Double, val y: Double)
