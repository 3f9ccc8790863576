/*
 * Holds a grid's scroll position: the first visible item index and its scroll offset, both in
 * y2_2.a int holders, plus that item's key. d sets a position directly; h reads one back from a
 * measured layout; i changes only the offset; j remaps the index with the saved key. g, used by d
 * and h, also passes the index to e.j.
 */
package app.lazygrid;

import i2.n1_2;
import i2.y2_2;

public final class d0_2 {

    private final n1_2 a;

    private final n1_2 b;

    private final androidx.compose.foundation.lazy.layout.z_2 e;

    /* key of the first visible item, used to find its index again */
    private Object d;

    /**
     * Becomes true at the first h call whose layout has f() > 0. Until then, h leaves the index
     * and offset unchanged whenever f() <= 0.
     */
    private boolean c;

    public d0_2(int initialFirstVisibleItemIndex, int initialFirstVisibleItemScrollOffset) {
        a = y2_2.a(initialFirstVisibleItemIndex);
        b = y2_2.a(initialFirstVisibleItemScrollOffset);
        e = new androidx.compose.foundation.lazy.layout.z_2(initialFirstVisibleItemIndex, 90, 200);
    }

    private final void e(int value) {
        a.setIntValue(value);
    }

    private final void f(int value) {
        b.setIntValue(value);
    }

    private final void g(int index, int offset) {
        // A negative index throws IllegalArgumentException; for example, -1 fails and 0 passes.
        if (!((float) index >= 0.0F)) {
            String message = "Index should be non-negative (" + index + ')';
            throw new IllegalArgumentException(message.toString());
        } else {
            // The index is written to the holder and to e before the offset changes.
            e(index);
            e.j(index);
            f(offset);
        }
    }

    public final int a() {
        return a.getIntValue();
    }

    public final androidx.compose.foundation.lazy.layout.z_2 b() {
        return e;
    }

    public final int c() {
        return b.getIntValue();
    }

    public final void d(int index, int scrollOffset) {
        g(index, scrollOffset);
        // An explicit jump drops the saved key, so the next j call passes a null key.
        d = null;
    }

    public final void h(u_2 layoutInfo) {
        int index;

        x_2 vl;
        v_2[] vi;
        v_2 firstVisibleItem;
        // The key is read before the early return below, so it is refreshed, or set to null when
        // there is no visible item, even when h changes nothing else.
        if ((vl = layoutInfo.l()) != null && (vi = vl.b()) != null && (firstVisibleItem = (v_2) ch.n_2.O(vi)) != null) {
            d = firstVisibleItem.getKey();
        } else {
            d = null;
        }

        if (!c) {
            if (layoutInfo.f() <= 0) {
                return;
            }
        }

        c = true;

        int newScrollOffset = layoutInfo.m();
        // A negative offset from the layout throws IllegalStateException instead of being clamped.
        if (!((float) newScrollOffset >= 0.0F)) {
            String message = "scrollOffset should be non-negative (" + newScrollOffset + ')';
            throw new IllegalStateException(message.toString());
        }

        if ((vl = layoutInfo.l()) != null && (vi = vl.b()) != null && (firstVisibleItem = (v_2) ch.n_2.O(vi)) != null) {
            index = firstVisibleItem.getIndex();
        } else {
            // With no visible item, the index falls back to 0.
            index = 0;
        }
        g(index, newScrollOffset);
    }

    /**
     * Only the offset changes; the index, e and the saved key keep their values, and a negative
     * value throws.
     */
    public final void i(int newOffset) {
        if (!((float) newOffset >= 0.0F)) {
            String message = "scrollOffset should be non-negative (" + newOffset + ')';
            throw new IllegalStateException(message.toString());
        }

        f(newOffset);
    }

    public final int j(l_2 itemProvider, int index) {
        Object key = d;
        // r.a gets the item provider, the saved key and the current index. For example, if it
        // returns 7 for index 5, the holder becomes 7, e.j is called with 5, and 7 is returned; if
        // it returns 5, nothing is written.
        int newIndex = androidx.compose.foundation.lazy.layout.r.a(itemProvider, key, index);

        if (index != newIndex) {
            e(newIndex);
            e.j(index);
        }

        return newIndex;
    }

}
