/*
 * Keeps a reference to an i0_2 state and exposes nothing else.
 */
package app.lazygrid;

public final class e_2 {

    private final i0_2 a;

    public e_2(i0_2 state) {
        this.a = state;
    }
}
