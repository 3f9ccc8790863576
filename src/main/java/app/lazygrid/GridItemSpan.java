/*
 * Wraps one long as a span value. The static methods take the raw long so callers can work
 * unboxed, and equals, hashCode and toString on an instance delegate to them. Two spans are equal
 * only when both are GridItemSpan instances with the same long.
 */
package app.lazygrid;

public final class GridItemSpan {

    private final long packedValue;

    private GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final GridItemSpan a(long packedValue) {
        return new GridItemSpan(packedValue);
    }

    public static long b(long packedValue) {
        return packedValue;
    }

    public static boolean c(long packedValue, Object other) {
        if (!(other instanceof GridItemSpan)) {
            return false;
        }
        return packedValue == ((GridItemSpan) other).g();
    }

    /**
     * A narrowing cast that keeps only the low 32 bits: 5L gives 5, and 4294967298L gives 2.
     */
    public static final int d(long packedValue) {
        return (int) packedValue;
    }

    public static int e(long packedValue) {
        return Long.hashCode(packedValue);
    }

    public static String f(long packedValue) {
        return "GridItemSpan(packedValue=" + packedValue + ")";
    }

    @Override
    public boolean equals(Object other) {
        return c(packedValue, other);
    }

    public final long g() {
        return packedValue;
    }

    @Override
    public int hashCode() {
        return e(packedValue);
    }

    @Override
    public String toString() {
        return f(packedValue);
    }
}
