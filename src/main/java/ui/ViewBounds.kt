package ui

/**
 * Where a circular reveal starts (its centre, x and y) and the size of the area it covers
 * (width and height), as ABaseFragment reads them from the "X", "Y", "WIDTH" and "HEIGHT"
 * arguments for RevealAnimator.
 */
class ViewBounds(
    private val x: Int,
    private val y: Int,
    private val width: Int,
    private val height: Int
) {
    fun centerX(): Int = x

    fun centerY(): Int = y

    fun width(): Int = width

    fun height(): Int = height
}
