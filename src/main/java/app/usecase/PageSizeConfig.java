/*
 * PageRange with computeFirst fixed at 48 and computeStep at 16. For start 3, getFirstPage gives
 * 16 and getLastPage gives 48+2*16=80.
 */
package app.usecase;

public final class PageSizeConfig extends PageRange {
    private final int pageCount;
    private final int pageSize;

    @Override
    public int computeFirst() {
        return this.pageCount;
    }

    public PageSizeConfig(int start) {
        super(start);
        this.pageCount = 48;
        this.pageSize = 16;
    }

    @Override
    public int computeStep() {
        return this.pageSize;
    }
}
