/*
 * Supplies the platform-backed ripple node for a composable: it finds the root view group above
 * the current view and remembers one PlatformRippleNode for each combination of interaction
 * source, this factory and that host view.
 */
package compose.ripple

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp

internal class PlatformRippleFactory(
    bounded: Boolean,
    radius: Dp,
    color: State<Color>,
) : RippleFactory(bounded, radius, color) {

    @Composable
    override fun rememberUpdatedRippleInstance(
        interactionSource: InteractionSource,
        bounded: Boolean,
        radius: Dp,
        color: State<Color>,
        rippleAlpha: State<RippleAlpha>
    ): RippleIndicationNode {
        val view = findRootViewGroup(LocalView.current)
        // Only these three values are keys; color and alpha reach an existing node live through
        // their State objects.
        return remember(interactionSource, this, view) {
            PlatformRippleNode(
                bounded = bounded,
                radius = radius,
                color = color,
                rippleAlpha = rippleAlpha,
                hostView = view,
            )
        }
    }
}
