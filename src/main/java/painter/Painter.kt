/*
 * Base for drawables painted into a given size with alpha, color filter and layout direction. draw
 * forwards each setting to the subclass hooks only when it changes. When an alpha or color filter
 * hook returns false, the base keeps that setting on its own Paint and draws through a save layer.
 * The scope is inset to the requested size around onDraw.
 */
package painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.withSaveLayer
import androidx.compose.ui.unit.LayoutDirection

abstract class Painter {

    /**
     * Optional paint used when either [onApplyAlpha] or [onApplyColorFilter] return false.
     * It is created on demand by [obtainPaint].
     */
    private var paint: Paint? = null
    /**
     * Indicates whether [paint] has been used based on return values from [onApplyAlpha] or
     * [onApplyColorFilter]
     */
    private var usePaint = false

    private var lastColorFilter: ColorFilter? = null

    private var alpha = 1.0f

    private var layoutDirection = LayoutDirection.Ltr

    private val drawCallback: (DrawScope) -> Unit = {
        onDraw(it)
    }

    protected abstract fun onDraw(drawScope: DrawScope)

    protected abstract fun onApplyAlpha(alpha: Float): Boolean

    protected abstract fun onApplyColorFilter(colorFilter: ColorFilter?): Boolean

    /**
     * Returns false by default; unlike alpha and color filter, its result is ignored by
     * applyLayoutDirection.
     */
    protected open fun onApplyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        return false
    }

    abstract val intrinsicSize: Size

    private fun applyAlpha(alpha: Float) {
        if (this.alpha != alpha) {
            if (!onApplyAlpha(alpha)) {
                // When the subclass refuses alpha, full opacity drops the layer; any other value
                // goes on the shared paint, e.g. 0.5 sets paint alpha to 0.5 and usePaint to true.
                if (alpha == 1.0f) {
                    paint?.alpha = alpha // restore alpha if needed
                    usePaint = false
                } else {
                    obtainPaint().alpha = alpha
                    usePaint = true
                }
            }
            this.alpha = alpha
        }
    }

    private fun applyColorFilter(colorFilter: ColorFilter?) {
        if (lastColorFilter != colorFilter) {
            if (!onApplyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    usePaint = false
                } else {
                    obtainPaint().colorFilter = colorFilter
                    usePaint = true
                }
            }
            this.lastColorFilter = colorFilter
        }
    }

    private fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        if (this.layoutDirection != layoutDirection) {
            onApplyLayoutDirection(layoutDirection)
            this.layoutDirection = layoutDirection
        }
    }

    private fun obtainPaint(): Paint {
        return paint ?: Paint().also { paint = it }
    }

    fun draw(
        drawScope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) = with(drawScope) {
        applyAlpha(alpha)
        applyColorFilter(colorFilter)
        applyLayoutDirection(layoutDirection)

        // Contract for the Painter is that it should always be drawn to fit the given rect
        val insetRight = this.size.width - size.width
        val insetBottom = this.size.height - size.height
        drawContext.transform.inset(0.0f, 0.0f, insetRight, insetBottom)
        try {
            // Zero alpha or an empty size draws nothing, but the settings above are still applied.
            if (alpha > 0f && size.width > 0f && size.height > 0f) {
                if (usePaint) {
                    // The layer bounds equal the painted size, and its paint applies alpha and
                    // color filter to everything onDraw draws.
                    drawContext.canvas.withSaveLayer(
                        Rect(Offset.Zero, Size(size.width, size.height)),
                        obtainPaint()
                    ) {
                        onDraw(this)
                    }
                } else {
                    onDraw(this)
                }
            }
        } finally {
            // Negative insets reverse the one above, inside finally so the transform is restored
            // even when onDraw throws.
            drawContext.transform.inset(-0.0f, -0.0f, -insetRight, -insetBottom)
        }
    }
}
