/*
 * Prefetches one grid line next to the visible items. d takes each scroll delta, picks a line from
 * the visible item at the edge named by the scroll sign, asks prefetchScope for it and keeps the
 * returned handles in c. When the scroll would use up the remaining space, d calls b() on every
 * kept handle. The method c runs with new layout info and cancels the kept handles once the
 * remembered line in b no longer matches the line next to the visible edge. a fills an item scope
 * with span consecutive indices.
 */
package app.lazygrid;

import androidx.compose.foundation.lazy.layout.n0_2;

/**
 * Pre-fetches the nearby grid lines based on the direction of the scrolling.
 *
 */
final class a_2 implements a0_2 {

    /**
     * Span width used by a(); span 3 and index 6 give indices 6, 7 and 8.
     */
    private final int a;

    /**
     * Line index of the pending prefetch, or -1 when none is pending; d sets it and c resets it.
     */
    private int b;

    /**
     * Direction of the pending prefetch, stored as the scrollingUp flag from d. When the direction
     * flips, the old handles are cancelled.
     */
    private boolean d;

    /**
     * Handles returned by prefetchScope.a, kept so they can be cancelled or have b() called later.
     * The list is created over a 16-slot array with a size of 0.
     */
    private final k2.b_2 c;

    public a_2(int span) {
        this.a = span;
        this.b = -1;
        this.c = new k2.b_2(new androidx.compose.foundation.lazy.layout.d0_2.b_2[16], 0);
    }

    @Override
    public void a(n0_2 itemScope, int index) {
        // end is exclusive, so a span of 0 adds no index.
        int end = index + a;
        for (int i = index; i < end; i++) {
            itemScope.a(i);
        }
    }

    @Override
    public void c(z_2 prefetchScope, s_2 layoutInfo) {
        int indexToPrefetch;
        // It acts only while a line is pending and some item is visible; otherwise the kept
        // handles are left alone.
        if (b != -1 && !layoutInfo.h().isEmpty()) {
            if (d) {
                // It recomputes the line in the stored direction. For example, with b = 5 set
                // while d was true, a first visible item in row 4 gives 4 + 1 = 5 and nothing
                // changes, but row 6 gives 7 and the handles are cancelled.
                k_2 firstVisible = (k_2) ch.v_2.i0(layoutInfo.h());
                int lineOnMainAxis;
                // The main-axis line is the row for a vertical grid and the column otherwise.
                if (layoutInfo.getOrientation() == t1.q.Vertical) {
                    lineOnMainAxis = firstVisible.getRow();
                } else {
                    lineOnMainAxis = firstVisible.getColumn();
                }
                indexToPrefetch = lineOnMainAxis + 1;
            } else {
                k_2 lastVisible = (k_2) ch.v_2.Y(layoutInfo.h());
                int lineOnMainAxis;
                if (layoutInfo.getOrientation() == t1.q.Vertical) {
                    lineOnMainAxis = lastVisible.getRow();
                } else {
                    lineOnMainAxis = lastVisible.getColumn();
                }
                indexToPrefetch = lineOnMainAxis - 1;
            }
            // On a mismatch, b returns to -1, every handle is cancelled, and then c.h() is called
            // on the list.
            if (b != indexToPrefetch) {
                b = -1;
                int n2 = c.n();
                if (n2 > 0) {
                    Object[] mItems = c.m();
                    int i2 = 0;
                    do {
                        ((androidx.compose.foundation.lazy.layout.d0_2.b_2) mItems[i2]).cancel();
                        i2 += 1;
                    } while (i2 < n2);
                }
                c.h();
            }
        }
    }

    @Override
    public void d(z_2 prefetchScope, float delta, s_2 layoutInfo) {
        // With no visible item, a scroll delta does nothing.
        if (!layoutInfo.h().isEmpty()) {
            boolean scrollingUp = delta < 0.0f;
            int itemIndexToPrefetch;
            int indexToPrefetch;
            if (scrollingUp) {
                k_2 firstVisibleItem = (k_2) ch.v_2.i0(layoutInfo.h());
                int lineOnMainAxis;
                if (layoutInfo.getOrientation() == t1.q.Vertical) {
                    lineOnMainAxis = firstVisibleItem.getRow();
                } else {
                    lineOnMainAxis = firstVisibleItem.getColumn();
                }
                indexToPrefetch = lineOnMainAxis + 1;
                itemIndexToPrefetch = ((k_2) ch.v_2.i0(layoutInfo.h())).getIndex() + 1;
            } else {
                k_2 lastVisibleItem = (k_2) ch.v_2.Y(layoutInfo.h());
                int lineOnMainAxis;
                if (layoutInfo.getOrientation() == t1.q.Vertical) {
                    lineOnMainAxis = lastVisibleItem.getRow();
                } else {
                    lineOnMainAxis = lastVisibleItem.getColumn();
                }
                indexToPrefetch = lineOnMainAxis - 1;
                itemIndexToPrefetch = ((k_2) ch.v_2.Y(layoutInfo.h())).getIndex() - 1;
            }
            // The item index must lie in 0 up to, but not including, layoutInfo.f(); with f() =
            // 10, index 10 is skipped, and so is the whole prefetch.
            if (itemIndexToPrefetch >= 0 && itemIndexToPrefetch < layoutInfo.f()) {
                // Only a new, non-negative line schedules work. Old handles are cancelled only on
                // a direction change. In every case the list then gets c.h() and one new handle
                // from prefetchScope.a, inserted at its current size.
                if (indexToPrefetch != b && indexToPrefetch >= 0) {
                    if (d != scrollingUp) {
                        int n2 = c.n();
                        if (n2 > 0) {
                            Object[] mItems = c.m();
                            int i2 = 0;
                            do {
                                ((androidx.compose.foundation.lazy.layout.d0_2.b_2) mItems[i2]).cancel();
                                i2 += 1;
                            } while (i2 < n2);
                        }
                    }
                    // These are stored so later deltas and layout passes compare against this line
                    // and direction.
                    d = scrollingUp;
                    b = indexToPrefetch;
                    c.h();
                    k2.b_2 listToAddHandlesTo = c;
                    listToAddHandlesTo.d(
                            listToAddHandlesTo.n(),
                            prefetchScope.a(indexToPrefetch)
                    );
                }
                // Urgency check: if this delta reaches past the edge item's end, b() is called on
                // every kept handle.
                if (scrollingUp) {
                    k_2 firstVisibleItem = (k_2) ch.v_2.i0(layoutInfo.h());
                    int mainAxisStart = u1.a_2.b(firstVisibleItem, layoutInfo.getOrientation());
                    int spacing = layoutInfo.g();
                    // End = start + spacing + size. For example, start -40, spacing 8 and size 100
                    // give 68; with layoutInfo.c() = 0 the test is 68 < -delta, so a delta of -70
                    // fires it.
                    int firstVisitemMainAxisEnd = mainAxisStart + spacing + u1.a_2.a(firstVisibleItem, layoutInfo.getOrientation());
                    if (((float) (firstVisitemMainAxisEnd - layoutInfo.c())) < -delta) {
                        int n2 = c.n();
                        if (n2 > 0) {
                            Object[] mItems = c.m();
                            int i2 = 0;
                            do {
                                ((androidx.compose.foundation.lazy.layout.d0_2.b_2) mItems[i2]).b();
                                i2 += 1;
                            } while (i2 < n2);
                        }
                    }
                } else {
                    k_2 lastVisibleItem = (k_2) ch.v_2.Y(layoutInfo.h());
                    // Same check for forward scrolls, made against the last visible item: it fires
                    // when layoutInfo.b() minus that item's main-axis offset is below delta.
                    if (layoutInfo.b() - u1.a_2.b(lastVisibleItem, layoutInfo.getOrientation()) < delta) {
                        // For example, layoutInfo.b() = 900 and an item offset of 850 give 50, so
                        // any delta above 50 calls b() on each handle.
                        int n2 = c.n();
                        if (n2 > 0) {
                            Object[] mItems = c.m();
                            int i2 = 0;
                            do {
                                ((androidx.compose.foundation.lazy.layout.d0_2.b_2) mItems[i2]).b();
                                i2 += 1;
                            } while (i2 < n2);
                        }
                    }
                }
            }
        }
    }
}
