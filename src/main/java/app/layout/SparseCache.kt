/*
 * Caches computed doubles in a SparseArray, computing a value only for an absent key.
 */
package app.layout

import android.util.SparseArray

object SparseCache {
    inline fun getOrPut(
        cache: SparseArray<Double>,
        key: Int,
        defaultValue: () -> Double
    ): Double {
        // Double.MIN_VALUE marks absence, so a computed value equal to it is recomputed on each
        // call.
        val cachedValue = cache.get(key, Double.MIN_VALUE)
        if (cachedValue != Double.MIN_VALUE)
            return cachedValue

        val value = defaultValue()
        cache.put(key, value)
        return value
    }
}
