package app.lazygrid;

final public class b0_2 {

    public static final a0_2 a(int span) {
        return new a_2(span);
    }

    /**
     * Calls a with a span of 2 when bit 1 of mask is set.
     */
    public static a0_2 b(int span, int mask, Object marker) {
        // E.g. mask 1 gives span 2 whatever span was passed; mask 0 keeps the passed span.
        return a((mask & 1) != 0 ? 2 : span);
    }
}
