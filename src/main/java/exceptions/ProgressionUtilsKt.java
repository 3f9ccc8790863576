/*
 * Finds the last value an integer progression from start toward end by step actually reaches. mod
 * keeps remainders in 0..b-1 even for negative input, and a zero step throws.
 */
package exceptions;

public abstract class ProgressionUtilsKt {
    private static final int mod(int a, int b) {
        int mod = a % b;
        return mod >= 0 ? mod : mod + b;
    }

    private static final int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start >= end) {
                return end;
            }
            // Example: start 1, end 10, step 4 gives differenceModulo 1, so the result is 9.
            return end - differenceModulo(end, start, step);
        } else if (step < 0) {
            if (start <= end) {
                return end;
            }
            return end + differenceModulo(start, end, -step);
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }
}
