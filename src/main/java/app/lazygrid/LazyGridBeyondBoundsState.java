/*
 * Adapts an i0_2 grid state to the beyond-bounds interface. Each method reads the state's current
 * layout info at call time, or asks it to remeasure, so the adapter holds no state of its own.
 */
package app.lazygrid;

import s3.q0_2;

/**
 * Stores information about beyond bounds items in a lazy grid.
 */
public final class LazyGridBeyondBoundsState implements androidx.compose.foundation.lazy.layout.j_2 {

    private final i0_2 a;

    public LazyGridBeyondBoundsState(i0_2 state) {
        this.a = state;
    }

    @Override
    public int a() {
        return a.s().f();
    }

    @Override
    public void b() {
        q0_2 remeasurement = a.y();
        // If there is no remeasurement object yet, the request is dropped.
        if (remeasurement != null) {
            remeasurement.h();
        }
    }

    @Override
    public int c() {
        return a.o();
    }

    @Override
    public boolean d() {
        return !a.s().h().isEmpty();
    }

    @Override
    public int e() {
        // d() reports whether the list read here is non-empty, so callers can check it before
        // calling this method.
        k_2 firstItem = (k_2) ch.v_2.i0(a.s().h());
        return firstItem.getIndex();
    }
}
