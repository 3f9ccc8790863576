package app.lazygrid;

final public class g0 {

    /**
     * Returns the packed span value; span must be positive.
     */
    public static final long a(int span) {
        // Zero and negative spans throw; e.g. 3 packs to 3L.
        if (span > 0) {
            return GridItemSpan.b(span);
        } else {
            throw new IllegalArgumentException("The span value should be higher than 0".toString());
        }
    }
}
