@file:JvmName("a_2")

package androidx.compose.foundation

import androidx.compose.ui.platform.k1_2
import androidx.compose.ui.platform.m1
import c3.v2_2
import c3.z2_2

// Adds a background element with the given color and shape to this modifier.
fun v2.i_2.a(
    color: Long,
    shape: z2_2 = v2_2.a(),
): v2.i_2 {
    val inspectorInfo: (m1) -> Unit =
        if (k1_2.b()) { _: m1 -> throw NullPointerException() } else k1_2.a()
    // Alpha is fixed at 1.0f, so the colour is drawn fully opaque.
    return this.d(
        BackgroundElement(
            color = color,
            alpha = 1.0f,
            shape = shape,
            inspectorInfo = inspectorInfo,
        ),
    )
}
