package animation

import c3.q1_2
import c3.s1_2
import animation.keyframe.p
import animation.keyframe.p1_2
import animation.keyframe.r1_2

/**
 * A two way converter between a color and a four-component vector. The color is converted into
 * a fixed color space on the way in; on the way out the clamped components are converted back
 * into the requested color space.
 */
private val converter: (density: d3.c_2) -> p1_2 = { density ->
    r1_2.a(
        { size: q1_2 ->
            val androidRect = q1_2.k(size.w(), d3.g_2.a.t())

            // Both directions use d3.g_2.a.t(), so a round trip stays in that space.
            p(
                q1_2.p(androidRect),
                q1_2.t(androidRect),
                q1_2.s(androidRect),
                q1_2.q(androidRect)
            )
        },
        { vector: p ->
            val minWidth = vector.g().coerceIn(0.0F, 1.0F)
            // Each component is clamped before conversion back: g and f to 0..1, h and i to
            // -0.5..0.5. An h of 0.8 becomes 0.5.
            val minHeight = vector.h().coerceIn(-0.5F, 0.5F)
            val maxWidth = vector.i().coerceIn(-0.5F, 0.5F)
            val maxHeight = vector.f().coerceIn(0.0F, 1.0F)
            q1_2.i(
                q1_2.k(
                    s1_2.a(
                        minWidth,
                        minHeight,
                        maxWidth,
                        maxHeight,
                        d3.g_2.a.t()
                    ), density
                )
            )
        }
    )
}

/**
 * The key is ignored; every key gets the same converter.
 */
fun getConverter(key: q1_2.a_2) = converter
