/*
 * Pairs one keyframe's value, held as an animation vector, with the easing and arc mode used for
 * it; toString prints it under a Vectorized-prefixed label.
 */
@file:OptIn(androidx.compose.animation.core.ExperimentalAnimationSpecApi::class)

package animation.keyframe

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.ArcMode
import androidx.compose.animation.core.Easing

internal data class KeyframeSpecElementInfo<V : AnimationVector>(
    val vectorValue: V,
    val easing: Easing,
    val arcMode: ArcMode
) {
    override fun toString(): String =
        "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, arcMode=$arcMode)"
}
