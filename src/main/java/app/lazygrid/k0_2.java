/*
 * Builds an anonymous semantics adapter over an i0_2 grid state and caches it in the composer
 * slot. Each adapter method reads state when it is called and keeps no copies, so the cached
 * object stays current between rebuilds. A rebuild happens only when state or reverseScrolling is
 * reported changed, or the slot holds i2.m_2.a.a(). Scrolling to an index suspends through i0_2.E.
 */
package app.lazygrid;

import bh.Unit;

final public class k0_2 {

    public static final androidx.compose.foundation.lazy.layout.f0_2 a(final i0_2 state, final boolean reverseScrolling, i2.m_2 composer, int $changed) {
        if (i2.p.H()) {
            i2.p.Q(-1247008005, $changed, -1, "androidx.compose.foundation.lazy.grid.rememberLazyGridSemanticState (LazySemantics.kt:33)");
        }

        boolean invalid$iv = (($changed & 14 ^ 6) > 4 && composer.A(state)) || ($changed & 6) == 4;
        // The bits for the second parameter in $changed, or composer.g(reverseScrolling), can also
        // force a rebuild.
        invalid$iv |= (($changed & 112 ^ 48) > 32 && composer.g(reverseScrolling)) || ($changed & 48) == 32;
        Object value$iv;
        label27:
        {
            value$iv = composer.p();
            if (!invalid$iv) {
                if (value$iv != i2.m_2.a.a()) {
                    break label27;
                }
            }

            value$iv = new androidx.compose.foundation.lazy.layout.f0_2() {
                @Override
                public int a() {
                    // The sum of two counts from the current layout info.
                    return state.s().d() + state.s().e();
                }

                @Override
                public z3.b_2 c() {
                    // Returns a new pair of -1 values on every call.
                    return new z3.b_2(-1, -1);
                }

                @Override
                public float b() {
                    // Both values are delegated to g0 helpers using the state's o() and p(); only
                    // this method also passes c().
                    return androidx.compose.foundation.lazy.layout.g0.a(state.o(), state.p(), state.c());
                }

                @Override
                public float f() {
                    return androidx.compose.foundation.lazy.layout.g0.b(state.o(), state.p());
                }

                @Override
                public int d() {
                    // The main-axis size comes from m4.r.f of the layout size for a vertical grid
                    // and from m4.r.g otherwise.
                    if (state.s().getOrientation() == t1.q.Vertical) {
                        return m4.r.f(state.s().a());
                    } else {
                        return m4.r.g(state.s().a());
                    }
                }

                @Override
                public Object e(int index, fh.e_2 continuation) {
                    // Calls i0_2.E with offset 0 and mask 2. A result equal to gh.b_2.c() is
                    // returned as is; any other result becomes Unit.a.
                    Object result = i0_2.E(state, index, 0, continuation, 2, (Object) null);
                    return result == gh.b_2.c() ? result : Unit.a;
                }
            };
            composer.J(value$iv);
        }

        androidx.compose.foundation.lazy.layout.f0_2 it = (androidx.compose.foundation.lazy.layout.f0_2) value$iv;
        if (i2.p.H()) {
            i2.p.P();
        }

        return it;
    }

}
