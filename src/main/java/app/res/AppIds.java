/*
 * Holds a single compile-time int constant named id.
 */
package app.res;

public abstract class AppIds {

    public static final int id = 2131230838;

}
