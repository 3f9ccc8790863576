/*
 * Returns a LazyGridBeyondBoundsState for the given state and caches it in the composer slot, so
 * the same instance is reused while state is reported unchanged. The trace calls open and close
 * under the same i2.p.H() check.
 */
package app.lazygrid;

final public class f_2 {

    /**
     * Used to remember the beyond bounds state
     */
    public static final androidx.compose.foundation.lazy.layout.j_2 a(final i0_2 state, i2.m_2 composer, int $changed) {
        if (i2.p.H()) {
            i2.p.Q(2004349821, $changed, -1, "androidx.compose.foundation.lazy.grid.rememberLazyGridBeyondBoundsState (LazyGridBeyondBoundsModifier.kt:23)");
        }

        // A rebuild happens when the state bits in $changed ask for one, or, when those bits are
        // undecided, when composer.A(state) returns true.
        boolean invalid$iv = (($changed & 14 ^ 6) > 4 && composer.A(state)) || ($changed & 6) == 4;
        Object value$iv;
        label21:
        {
            value$iv = composer.p();
            if (!invalid$iv) {
                // A slot value equal to i2.m_2.a.a() also leads to a new instance being created
                // and stored with composer.J.
                if (value$iv != i2.m_2.a.a()) {
                    break label21;
                }
            }

            value$iv = new LazyGridBeyondBoundsState(state);
            composer.J(value$iv);
        }

        LazyGridBeyondBoundsState it = (LazyGridBeyondBoundsState) value$iv;
        if (i2.p.H()) {
            i2.p.P();
        }

        return it;
    }

}
