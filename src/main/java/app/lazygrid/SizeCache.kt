/*
 * Wraps a measure block in a LazyGridMeasureFactory that keeps only its most recent span layout.
 */
package app.lazygrid

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

// Reuses the last result while the constraints and the density stay the same.
private class SizeCache(
    private val measureBlock: Density.(Constraints) -> LazyGridSpanLayout,
) : LazyGridMeasureFactory {
    private var constraints: Constraints = Constraints()
    private var density: Float = 0f
    private var cachedResult: LazyGridSpanLayout? = null

    override fun measure(
        densityScope: Density,
        constraints: Constraints,
    ): LazyGridSpanLayout {
        // The null check forces a measure on the first call, even if the incoming constraints and
        // density happen to equal the initial field values.
        if (cachedResult != null && this.constraints == constraints && density == densityScope.density) {
            return cachedResult!!
        }
        this.constraints = constraints
        density = densityScope.density

        val measureResult = densityScope.measureBlock(constraints)
        cachedResult = measureResult
        return measureResult
    }
}
