package animation

/**
 * Defines the properties for animating the Composable's size.
 */
data class ChangeSize(
    val alignment: v2.c_2,
    val size: (m4.r) -> m4.r,
    val animationSpec: r1.g0<m4.r>,
    val clip: Boolean
)
