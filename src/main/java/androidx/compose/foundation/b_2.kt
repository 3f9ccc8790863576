/*
 * Draws a fill behind content: G() takes a direct draw path when J is the same instance as
 * v2_2.a(), otherwise it draws an outline built from J, and then calls Z0(). The outline is cached
 * together with the size, layout direction and J it was built for, and i1 clears that cache.
 */
package androidx.compose.foundation

import b3.m_2
import c3.g1_2
import c3.k2_2
import c3.l2_2
import c3.q1_2
import c3.v2_2
import c3.z2_2
import app.physics.t_2
import u3.e1_2
import u3.f1_2
import u3.r
import u3.s_2

internal class b_2(
    private var G: Long,
    private var H: g1_2?,
    private var I: Float,
    private var J: z2_2,
) : v2.i_2.c_2(), r, e1_2 {
    // naive cache outline calculation if size is the same
    private var K: Long = m_2.b.a()
    private var M: t_2? = null
    private var O: k2_2? = null
    private var P: z2_2? = null

    override fun e3.c_2.G() {
        if (J === v2_2.a()) {
            Z1()
        } else {
            Y1()
        }
        Z0()
    }

    private fun e3.c_2.Y1() {
        val outline = a2()
        // G is drawn only when it differs from q1_2.b.g(). H is drawn after it, using I, and only
        // when H is non-null.
        if (!q1_2.o(G, q1_2.b.g())) {
            l2_2.d(this, outline, G, 0.0f, null, null, 0, 60, null)
        }
        H?.let { brush -> l2_2.b(this, outline, brush, I, null, null, 0, 56, null) }
    }

    private fun e3.c_2.Z1() {
        if (!q1_2.o(G, q1_2.b.g())) {
            e3.f_2.s1(this, G, 0L, 0L, 0.0f, null, null, 0, 126, null)
        }
        H?.let { brush -> e3.f_2.V0(this, brush, 0L, 0L, I, null, null, 0, 118, null) }
    }

    private fun e3.c_2.a2(): k2_2 {
        var outline: k2_2? = null
        // The cached outline is reused only when all three keys still match. On a miss, J.a is
        // called inside the f1_2.a block. The keys are stored again in both cases.
        if (m_2.f(i(), K) &&
            layoutDirection == M &&
            P == J
        ) {
            outline = O!!
        } else {
            f1_2.a(this@b_2) {
                outline = J.a(i(), layoutDirection, this)
            }
        }
        O = outline
        K = i()
        M = layoutDirection
        P = J
        return outline!!
    }

    fun a(value: Float) {
        I = value
    }

    fun b2(): z2_2 {
        return J
    }

    fun c2(value: g1_2?) {
        H = value
    }

    fun d2(value: Long) {
        G = value
    }

    fun p0(value: z2_2) {
        J = value
    }

    /**
     * Resets every cache key, so the next draw rebuilds the outline.
     */
    override fun i1() {
        K = m_2.b.a()
        M = null
        O = null
        P = null
        s_2.a(this)
    }
}
