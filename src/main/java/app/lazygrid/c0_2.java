package app.lazygrid;

public interface c0_2 {

    /**
     * Calls d with null for each of key, span and contentType whose bit is set in mask.
     */
    static void c(c0_2 scope, Object key, oh.l_2 span, Object contentType, oh.q content, int mask, Object handler) {
        // A non-null handler marks a super call, which this helper rejects.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: item");
        } else {
            // Mask bits 1, 2 and 4 stand for key, span and contentType; e.g. mask 5 nulls key and
            // contentType but keeps span.
            if ((mask & 1) != 0) {
                key = null;
            }

            if ((mask & 2) != 0) {
                span = null;
            }

            if ((mask & 4) != 0) {
                contentType = null;
            }

            scope.d(key, span, contentType, content);
        }
    }

    void d(Object key, oh.l_2 span, Object contentType, oh.q content);

}
