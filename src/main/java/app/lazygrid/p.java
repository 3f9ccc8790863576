/*
 * Stateless implementation of o; the private constructor leaves a as its only instance.
 */
package app.lazygrid;

final public class p implements o {

    public static final p a = new p();

    private p() {}
}
