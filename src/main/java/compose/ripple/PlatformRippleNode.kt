/*
 * Draws a press ripple through a platform RippleInstance taken from a RippleHostFactory bound to
 * the host view group. addRipple acquires an instance from a factory made on first use and sets it
 * up with the size and pixel radius recorded by the last draw; draw then updates that instance
 * with the current color and alpha and paints it on the native canvas. The instance goes back to
 * the factory when the node is forgotten or abandoned, and onResetRippleInstance drops the
 * reference.
 */
package compose.ripple

import android.view.ViewGroup
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

internal class PlatformRippleNode(
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: State<Color>,
    private val rippleAlpha: State<RippleAlpha>,
    private val hostView: ViewGroup,
) : RippleIndicationNode(bounded, rippleAlpha),
    RememberObserver,
    RippleNodeScope {

    // Toggling isPressed invalidates the draw that reads it.
    private val invalidateCallback = { isPressed = !isPressed }

    /**
     * Made lazily on the first press, so a node never pressed has nothing to release.
     */
    private var factory: RippleHostFactory? = null
    /**
     * Kept in snapshot state, so replacing or clearing the instance invalidates the draw that
     * reads it.
     */
    private var rippleInstance: RippleInstance? by mutableStateOf(null)

    /**
     * The value itself carries no meaning; only its changes matter.
     */
    private var isPressed: Boolean by mutableStateOf(true)

    // These are set by draw().
    private var size: Size = Size.Zero

    // Radius in pixels. -1 if we haven't drawn yet.
    private var radiusPx: Int = -1

    /**
     * Releases this node's [RippleInstance] back to the factory.
     */
    private fun invalidateInstance() {
        factory?.release(this)
    }

    private fun getOrCreateFactory(): RippleHostFactory {
        var instance = factory
        if (instance == null) {
            instance = createRippleHostFactory(hostView)
            factory = instance
        }
        return instance
    }

    override fun ContentDrawScope.draw() {
        // A press that arrives before the first draw sets up the instance with Size.Zero and a
        // radius of -1.
        this@PlatformRippleNode.size = size
        // An unspecified radius (NaN dp) is derived from bounded and the drawn size; otherwise the
        // dp value is rounded to pixels, for example 20.dp at density 2 gives 40.
        radiusPx = if (radius.value.isNaN()) {
            calculateRadius(bounded, size).roundToInt()
        } else {
            radius.roundToPx()
        }

        // Both States are read inside draw, so a change to either redraws this node.
        val colorValue = color.value.value
        val alphaValue = rippleAlpha.value.alpha

        // Content is drawn first, so the background and the ripple paint over it.
        drawContent()
        drawBackground(radius, colorValue)

        drawIntoCanvas { canvas ->
            // isPressed is only read so that toggling it from the ripple instance
            // invalidates this draw.
            @Suppress("UNUSED_VARIABLE")
            val temp = isPressed
            rippleInstance?.run {
                update(size, colorValue, alphaValue)
                draw(canvas.nativeCanvas)
            }
        }
    }

    override fun onForgotten() {
        invalidateInstance()
    }

    override fun onRemembered() {}

    override fun onAbandoned() {
        invalidateInstance()
    }

    override fun onResetRippleInstance() {
        rippleInstance = null
    }

    override fun addRipple(interaction: PressInteraction.Press, scope: CoroutineScope) {
        val instance = getOrCreateFactory().acquire(this)
        instance.setup(
            interaction = interaction,
            bounded = bounded,
            size = size,
            radiusPx = radiusPx,
            color = color.value.value,
            alpha = rippleAlpha.value.alpha,
            onInvalidateRipple = invalidateCallback
        )
        // Set the new instance as our ripple.
        rippleInstance = instance
    }

    override fun endRipple(interaction: PressInteraction.Press) {
        rippleInstance?.end()
    }
}
