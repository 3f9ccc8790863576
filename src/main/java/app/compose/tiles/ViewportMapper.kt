package app.compose.tiles

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import kotlin.math.max

/**
 * Maps viewport coordinates to source coordinates, when a square area is displayed in a box the fill the max size but at center with min
 * size for the other side
 */
class ViewportMapper(private val size: Size, private val scale: Float) {

    /**
     * Example: 1000 x 600 gives maxSide 1000, offsetX 0 and offsetY 200, which centres the shorter
     * side.
     */
    private val maxSide = max(size.width, size.height)
    private val offsetX = (size.height - size.width).toFloat().coerceAtLeast(0f) / 2f
    private val offsetY = (size.width - size.height).toFloat().coerceAtLeast(0f) / 2f

    fun toViewUnits(f: Float) = f * scale / maxSide

    /**
     * This is the inverse of toViewOffset: scale to source units, then remove the centring offset.
     */
    fun toSourceOffset(x: Float, y: Float) =
        Offset(this.toSourceUnits(x) - offsetX, this.toSourceUnits(y) - offsetY)

    fun toSourceUnits(f: Float) = f / scale * maxSide

    fun toViewOffset(offset: Offset) = Offset(
        this.toViewUnits(offset.x + offsetX),
        this.toViewUnits(offset.y + offsetY)
    )

    fun getSize() = size

}
