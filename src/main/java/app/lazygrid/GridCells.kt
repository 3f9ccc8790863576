/*
 * Decides how a lazy grid splits its cross-axis space into cell sizes; the adaptive kind fits as
 * many cells of at least minSize as the space allows.
 */
package app.lazygrid

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface GridCells {
    fun Density.calculateCrossAxisCellSizes(
        availableSize: Int,
        spacing: Int,
    ): List<Int>

    class AdaptiveGridCells(
        private val minSize: Dp,
    ) : GridCells {
        init {
            require(minSize > 0.dp) {
                "Provided min size $minSize should be larger than zero."
            }
        }

        override fun Density.calculateCrossAxisCellSizes(
            availableSize: Int,
            spacing: Int,
        ): List<Int> {
            val minSizePx = minSize.roundToPx()
            // Adding one spacing to the width allows for one fewer gap than cells. For example,
            // 300 px with 10 px spacing and a 44 px minimum gives 310 / 54 = 5 cells, and a width
            // that is too narrow still gives 1.
            val slotCount = ((availableSize + spacing) / (minSizePx + spacing)).coerceAtLeast(1)
            return calculateCellsCrossAxisSize(availableSize, slotCount, spacing)
        }

        override fun equals(other: Any?): Boolean = other is AdaptiveGridCells && minSize == other.minSize

        override fun hashCode(): Int = minSize.hashCode()
    }
}
