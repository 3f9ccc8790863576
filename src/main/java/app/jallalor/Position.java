package app.jallalor;

public final class Position {

    private int row;

    private int column;

    public Position(int row, int column) {
        this.row = row;
        this.column = column;
    }

    // Bit 0 of the mask defaults rowOffset to 0, bit 1 defaults columnOffset to 0.
    public static int offsetIndex$default(Position position, int rowOffset, int columnOffset, int mask, Object marker) {
        // With mask 3 both offsets are ignored, giving offsetIndex(0, 0).
        return position.offsetIndex((mask & 1) != 0 ? 0 : rowOffset, (mask & 2) != 0 ? 0 : columnOffset);
    }

    public final int getColumn() {
        return this.column;
    }

    // Row-major index into a grid 15 cells wide.
    public final int offsetIndex(int rowOffset, int columnOffset) {
        // Row 2, column 3 gives 2 * 15 + 3 = 33; nothing is range-checked, so column 15 lands on
        // the next row.
        return (this.row + rowOffset) * 15 + (this.column + columnOffset);
    }

    // Kotlin callers leave both offsets out.
    public final int offsetIndex() {
        return offsetIndex$default(this, 0, 0, 3, null);
    }

    public final int getRow() {
        return this.row;
    }

    public final void setColumn(int column) {
        this.column = column;
    }

    public final void setRow(int row) {
        this.row = row;
    }
}
