/*
 * Pairs two int arrays. a() returns the array passed as columnSpans and b() the one passed as
 * rowSpans.
 */
package app.lazygrid;

public final class e0_2 {

    private final int[] a;

    private final int[] b;

    public e0_2(int[] rowSpans, int[] columnSpans) {
        this.a = rowSpans;
        this.b = columnSpans;
    }


    public final int[] a() {
        return b;
    }

    public final int[] b() {
        return a;
    }
}
