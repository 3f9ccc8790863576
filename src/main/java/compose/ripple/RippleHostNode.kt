/*
 * Keeps one RippleAnimation per press in a map and draws the animations itself, with no platform
 * ripple. Each new press disposes the running animations, stores a new one and launches its
 * fade-out; when the fade ends, normally or by cancellation, the entry is removed and the node
 * redraws. drawRipples paints every stored animation in the ripple color at the current alpha.
 */
package compose.ripple

import androidx.collection.MutableScatterMap
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch

/**
 * Node that keeps a [RippleAnimation] per press and draws them itself.
 */
internal class RippleHostNode(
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
) {
    /**
     * Keyed by press, so endRipple can find the animation for its own interaction; emptied on
     * reset.
     */
    private val pendingRipples = MutableScatterMap<PressInteraction.Press, RippleAnimation>()

    override fun onReset() {
        pendingRipples.clear()
    }

    override fun addRipple(interaction: PressInteraction.Press, size: Size, radius: Float) {
        // Halt any existing ripples.
        pendingRipples.forEach { _, animation -> animation.dispose() }
        // Only bounded ripples start at the press position; unbounded ones are given null.
        val position = if (bounded) {
            interaction.pressPosition
        } else {
            null
        }
        val rippleAnimation = RippleAnimation(
            position,
            radius,
            bounded
        )
        pendingRipples[interaction] = rippleAnimation
        coroutineScope.launch {
            try {
                rippleAnimation.fadeOut()
            } finally {
                // Running in finally, removal and redraw also happen when the coroutine is
                // cancelled.
                pendingRipples.remove(interaction)
                invalidateDraw()
            }
        }
        invalidateDraw()
    }

    override fun DrawScope.drawRipples() {
        val alpha = rippleAlpha().alpha
        // At zero alpha nothing is drawn and the loop is skipped.
        if (alpha == 0f) return
        pendingRipples.forEach { _, animation ->
            animation.draw(this, rippleColor.copy(alpha = alpha))
        }
    }

    override fun endRipple(interaction: PressInteraction.Press) {
        pendingRipples[interaction]?.dispose()
    }
}
