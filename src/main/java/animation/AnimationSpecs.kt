/*
 * Builds animation specs for size changes and float values, wrapping a q1.r value in q1.f_2
 * (returning q1.e_2) or in q1.h_2 (returning q1.g_2). The width-only helpers turn a horizontal
 * alignment into a full one with resolveAlignment, then delegate to createSizeAnimation or
 * createSizeDecay with a mapping built from the caller's width function. The private values build
 * r1_2 converters and j_2.h results the same way the default parameters do.
 */
package animation

import androidx.compose.ui.graphics.TransformOrigin
import c3.d3_2
import animation.keyframe.e2_2
import animation.keyframe.g0
import animation.keyframe.j_2
import animation.keyframe.n_2
import animation.keyframe.p1_2
import animation.keyframe.r1_2

/**
 * The forward lambda splits the origin's packed value into the two components of an n_2; the
 * backward lambda rebuilds a TransformOrigin from those two components through d3_2.a.
 */
private val AnimationSpecs: p1_2
        = r1_2.a(
    { origin: TransformOrigin -> n_2(TransformOrigin.f(origin.j()), TransformOrigin.g(origin.j())) },
    { vector: n_2 -> TransformOrigin.b(d3_2.a(vector.f(), vector.g())) }
)

private val defaultSpring = j_2.h(0.0F, 400.0F, null, 5, null)

private val offsetSpring = j_2.h(0.0F, 400.0F, m4.n_2.b(e2_2.e(m4.n_2.b)), 1, null)

private val sizeSpring = j_2.h(0.0F, 400.0F, m4.r.b(e2_2.f(m4.r.b)), 1, null)

/**
 * With the default width lambda, every mapped width is 0 whatever the incoming size, while the
 * height passes through unchanged.
 */
fun animateSize(
    animationSpec: g0<m4.r> = j_2.h(0.0F, 400.0F, m4.r.b(e2_2.f(m4.r.b)), 1, null),
    alignment: v2.c_2.b_2 = v2.c_2.a.j(),
    clip: Boolean = true,
    width: (Int) -> Int = { 0 }
): q1.e_2 {
    // The default alignment v2.c_2.a.j() resolves to v2.c_2.a.f(), so the default start and end
    // sizes are aligned by f().
    val resolvedAlignment = resolveAlignment(alignment)
    // Only the width is mapped; the height is kept.
    return createSizeAnimation(animationSpec, resolvedAlignment, clip) { size: m4.r ->
        m4.r.b(m4.s_2.a(width(m4.r.g(size.j())), m4.r.f(size.j())))
    }
}

fun createSizeAnimation(
    animationSpec: g0<m4.r>,
    alignment: v2.c_2,
    clip: Boolean,
    size: (m4.r) -> m4.r
): q1.e_2 {
    // The ChangeSize goes into the third slot of q1.r; the other content slots stay null or false.
    return q1.f_2(q1.r(null, null, ChangeSize(alignment, size, animationSpec, clip), null, false, null, 59, null))
}

fun createFloatAnimation(
    animationSpec: g0<Float> = j_2.h(0.0F, 400.0F, null, 5, null),
    value: Float = 0.0F
): q1.e_2 {
    // The float value and its spec go into the first slot of q1.r through q1.i_2; createFloatDecay
    // builds the same q1.r and differs only in wrapping it with q1.h_2.
    return q1.f_2(q1.r(q1.i_2(value, animationSpec), null, null, null, false, null, 62, null))
}

fun createFloatDecay(
    animationSpec: g0<Float> = j_2.h(0.0F, 400.0F, null, 5, null),
    value: Float = 0.0F
): q1.g_2 {
    return q1.h_2(q1.r(q1.i_2(value, animationSpec), null, null, null, false, null, 62, null))
}

fun animateSizeDecay(
    animationSpec: g0<m4.r> = j_2.h(0.0F, 400.0F, m4.r.b(e2_2.f(m4.r.b)), 1, null),
    alignment: v2.c_2.b_2 = v2.c_2.a.j(),
    clip: Boolean = true,
    width: (Int) -> Int = { 0 }
): q1.g_2 {
    // Same resolution and width mapping as animateSize, but the result goes through
    // createSizeDecay.
    val resolvedAlignment = resolveAlignment(alignment)
    // Only the width is mapped; the height is kept.
    return createSizeDecay(animationSpec, resolvedAlignment, clip) { size: m4.r ->
        m4.r.b(m4.s_2.a(width(m4.r.g(size.j())), m4.r.f(size.j())))
    }
}

fun createSizeDecay(
    animationSpec: g0<m4.r>,
    alignment: v2.c_2,
    clip: Boolean,
    size: (m4.r) -> m4.r
): q1.g_2 {
    return q1.h_2(q1.r(null, null, ChangeSize(alignment, size, animationSpec, clip), null, false, null, 59, null))
}

/**
 * Each input is compared by equality: k() maps to h(), j() maps to f(), and any other horizontal
 * alignment falls back to e().
 */
private fun resolveAlignment(horizontal: v2.c_2.b_2): v2.c_2 =
    when (horizontal) {
        v2.c_2.a.k() -> v2.c_2.a.h()
        v2.c_2.a.j() -> v2.c_2.a.f()
        else -> v2.c_2.a.e()
    }
