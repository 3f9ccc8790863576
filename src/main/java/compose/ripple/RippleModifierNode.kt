/*
 * Draws a press ripple through a platform RippleInstance obtained from a RippleHostFactory tied to
 * the root view group above the node's LocalView. The factory is made on the first press. Each
 * press acquires an instance, sets it up with the size, rounded radius, color and alpha, and
 * stores it, which triggers a redraw. drawRipples updates the stored instance with the current
 * ripple size, color and alpha and draws it on the native canvas, and onReset returns this node's
 * instance to the factory.
 */
package compose.ripple

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/**
 * Node that draws its ripple through a platform [RippleInstance].
 */
internal class RippleModifierNode(
    interactionSource: InteractionSource,
    bounded: Boolean,
    radius: Dp,
    color: ColorProducer,
    rippleAlpha: () -> RippleAlpha
) : RippleNode(
    interactionSource = interactionSource,
    bounded = bounded,
    radius = radius,
    color = color,
    rippleAlpha = rippleAlpha
), RippleNodeScope {
    private var factory: RippleHostFactory? = null

    /**
     * Because the setter invalidates draw, both acquiring and dropping an instance repaint the
     * node.
     */
    private var rippleInstance: RippleInstance? = null
        set(value) {
            field = value
            invalidateDraw()
        }

    private fun getOrCreateFactory(): RippleHostFactory {
        var instance = factory
        if (instance == null) {
            // LocalView is read once, at the first press, so the host view stays fixed for this
            // factory.
            val hostView = findRootViewGroup(currentValueOf(LocalView))
            instance = createRippleHostFactory(hostView)
            factory = instance
        }
        return instance
    }

    override fun onReset() {
        factory?.release(this)
    }

    override fun addRipple(interaction: PressInteraction.Press, size: Size, radius: Float) {
        val instance = getOrCreateFactory().acquire(this)
        instance.setup(
            interaction = interaction,
            bounded = bounded,
            size = size,
            radiusPx = radius.roundToInt(),
            color = rippleColor.value,
            alpha = rippleAlpha().alpha,
            onInvalidateRipple = { invalidateDraw() }
        )
        rippleInstance = instance
    }

    override fun DrawScope.drawRipples() {
        drawIntoCanvas { canvas ->
            rippleInstance?.apply {
                update(rippleSize, rippleColor.value, rippleAlpha().alpha)
                draw(canvas.nativeCanvas)
            }
        }
    }

    override fun endRipple(interaction: PressInteraction.Press) {
        rippleInstance?.end()
    }

    override fun onResetRippleInstance() {
        rippleInstance = null
    }
}
