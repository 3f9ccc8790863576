/*
 * Draws a chosen rectangle of an ImageBitmap as a Painter, stretched to whatever size the drawing
 * scope has. Alpha and color filter passed down by Painter are kept here and handed to drawImage.
 * Both hooks return true, so the base class never draws this painter through its own layer paint.
 * The source region is checked once at construction, and its size is the intrinsic size.
 */
package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height)
) : Painter() {
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
    /**
     * Construction fails with IllegalArgumentException when the offset or size is negative or the
     * size exceeds the image's width or height.
     */
    private val validatedSize: IntSize = checkSize(srcOffset, srcSize)

    override fun onApplyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun onApplyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() = validatedSize.toSize()

    /**
     * Alpha and color filter are left out, so two painters differing only in those compare equal;
     * hashCode mixes the same four fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, srcSize=$srcSize, " +
                "filterQuality=$filterQuality)"
    }

    override fun onDraw(drawScope: DrawScope) {
        drawScope.drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize =  IntSize(Math.round(drawScope.size.width), Math.round(drawScope.size.height)),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    fun setFilterQuality(filterQuality: FilterQuality) {
        this.filterQuality = filterQuality
    }

    private fun checkSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        require(
            srcOffset.x >= 0 && srcOffset.y >= 0 && srcSize.width >= 0 && srcSize.height >= 0 &&
                    srcSize.width <= image.width && srcSize.height <= image.height
        )
        return srcSize
    }
}
