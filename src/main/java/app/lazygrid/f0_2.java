/*
 * Single-method contract producing an e0_2 from a density and packed constraints.
 */
package app.lazygrid;

public interface f0_2 {

    e0_2 a(m4.d_2 density, long constraints);

}
