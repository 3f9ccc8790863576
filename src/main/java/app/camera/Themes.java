/*
 * Holds one e1_2 value, built once when the class loads from an i0_2 and w_2 helper values, and
 * returned by getDefaultTheme so all callers share that same instance.
 */
package app.camera;

import b4.i0_2;

import f2.e1_2;

import app.physics.w_2;

public abstract class Themes {
    private static final e1_2 defaultTheme = new e1_2(null, null, null, null, null,
            null, null, null, null, new i0_2(0L, w_2.e(16),
            f4.p.b.c(), null, null, f4.h_2.b.a(), null, w_2.c(0.5d),
            null, null, null, 0L, null, null, null, 0, 0,
            w_2.e(24), null, null, null, 0, 0, null,
            16645977, null), null, null, null,
            null, null, 32255, null);

    public static final e1_2 getDefaultTheme() {
        return defaultTheme;
    }
}
