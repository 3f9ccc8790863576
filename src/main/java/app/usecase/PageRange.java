/*
 * Derives page bounds from a start count and two values supplied by subclasses, computeFirst and
 * computeStep.
 */
package app.usecase;

public abstract class PageRange {
    public abstract int computeFirst();

    public abstract int computeStep();

    private final int start;

    public PageRange(int start) {
        this.start = start;
    }

    public final int getFirstPage() {
        // Start 0 yields computeFirst; any other start, negative included, yields computeStep.
        return start == 0 ? computeFirst() : computeStep();
    }

    public final int getLastPage() {
        // With start 0 the result is 0; otherwise it is computeFirst plus start-1 steps.
        return start == 0 ? 0 : (computeFirst() + ((start - 1) * computeStep()));
    }
}
