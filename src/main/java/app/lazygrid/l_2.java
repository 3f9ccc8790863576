/*
 * Grid item provider contract that adds c() and i() to the layout-level q interface.
 */
package app.lazygrid;

public interface l_2 extends androidx.compose.foundation.lazy.layout.q {

    androidx.compose.foundation.lazy.layout.t_2 c();

    h0_2 i();
}
