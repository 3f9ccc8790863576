package app.lazygrid;

/**
 * Contains useful information about an individual grid item.
 *
 */
public interface k_2 {

    /**
     * The index of the item in the grid.
     */
    int getIndex();

    /**
     * The column of the item.
     */
    int getColumn();

    /**
     * The row of the item.
     */
    int getRow();

    long b();

    long h();
}
