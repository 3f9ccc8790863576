package geometry

/**
 * An integer pixel region (left, top, width, height), such as the square a detector searches.
 */
class Rectangle(val left: Int, val top: Int, val width: Int, val height: Int)
