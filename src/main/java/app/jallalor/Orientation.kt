/*
 * Models a word direction on the 15 by 15 board and moves a cell index along it. next toggles
 * between the two axes. detectOrientation infers the axis and its line from a set of placed tiles.
 */
package app.jallalor

enum class Orientation(val value: Int) {
    NO_ORIENTATION(0) {
        override fun next(): Orientation = this
    },
    HORIZONTAL(1) {
        override fun next(): Orientation = VERTICAL
    },
    VERTICAL(2) {
        override fun next(): Orientation = HORIZONTAL
    },
    ;

    abstract fun next(): Orientation

    fun getNextActivePosition(
        position: Int,
        reverse: Boolean = false,
        steps: Int = 1,
        mirror: Boolean = false,
    ): Int {
        var maxPosition = BoardRenderer.toPosition(position)
        var realSteps = steps

        if (reverse) {
            realSteps = -realSteps
        }

        // Mirroring reverses horizontal movement only; vertical steps keep their sign.
        if (mirror && this == HORIZONTAL) {
            realSteps = -realSteps
        }

        // the board is 15 by 15 cells
        val delta = when (this) {
            HORIZONTAL -> {
                // A step that would leave the board gives delta 0, so the original position is
                // returned: for example, column 14 moving +1.
                if (maxPosition.column + realSteps < 15 &&
                    maxPosition.column + realSteps >= 0
                ) {
                    realSteps
                } else {
                    0
                }
            }

            VERTICAL -> {
                if (maxPosition.row + realSteps < 15 &&
                    maxPosition.row + realSteps >= 0
                ) {
                    // A vertical step scales by 15 indices per row, so moving two rows down adds
                    // 30.
                    realSteps * 15
                } else {
                    0
                }
            }

            NO_ORIENTATION -> 0
        }
        return position + delta
    }

    companion object {
        fun detectOrientation(newTiles: List<Tile>): Pair<Orientation, Int> {
            val rows = newTiles.map { it.row }.toSet()
            val columns = newTiles.map { it.column }.toSet()
            return when {
                rows.size > 1 && columns.size > 1 -> Pair(NO_ORIENTATION, -1)
                // Rows are tested first, so a single tile is reported HORIZONTAL with its row; an
                // empty list falls through to NO_ORIENTATION and -1.
                rows.size == 1 -> Pair(HORIZONTAL, rows.elementAt(0))
                columns.size == 1 -> Pair(VERTICAL, columns.elementAt(0))
                else -> Pair(NO_ORIENTATION, -1)
            }
        }
    }
}
