/*
 * Callback contract for grid prefetching: a takes an item scope and an index, c a prefetch scope
 * and layout info, and d also a scroll offset. b defaults to null.
 */
package app.lazygrid;

import androidx.compose.foundation.lazy.layout.n0_2;
import androidx.compose.foundation.lazy.layout.t0_2;

/**
 * Prefetch callbacks of a lazy grid.
 *
 */
public interface a0_2 {

    default t0_2 b() {
        return null;
    }

    void a(n0_2 itemScope, int index);

    void c(z_2 prefetchScope, s_2 layoutInfo);

    void d(z_2 prefetchScope, float offset, s_2 layoutInfo);

}
