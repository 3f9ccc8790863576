/*
 * Memoizes the bounds distance between two placed words, computing it once per pair of ids.
 */
package app.layout

import android.util.SparseArray
import app.board2.PlacedWord
import kotlin.math.max
import kotlin.math.min

class DistanceCache {
    private val cache = SparseArray<Double>()

    /**
     * Both argument orders share one key; ids 7 and 3 give 3 * 1024 + 7 = 3079.
     */
    fun cachedDistance(from: PlacedWord, to: PlacedWord): Double =
        SparseCache.getOrPut(cache, cacheKey(from, to)) {
            pointDistance(from, to)
        }

    // Order-independent key for the pair of ids
    private fun cacheKey(from: PlacedWord, to: PlacedWord): Int =
        min(from.id, to.id) * 1024 + max(from.id, to.id)

    private fun pointDistance(from: PlacedWord, to: PlacedWord): Double =
        from.bounds.distanceTo(to.bounds)
}
