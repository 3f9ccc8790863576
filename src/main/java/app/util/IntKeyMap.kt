/*
 * Map from int keys to values, backed by a SparseArray.
 */
package app.util

import android.util.SparseArray

class IntKeyMap<out K> private constructor(private val entries: SparseArray<K>) {
    constructor(initialCapacity: Int = 10) : this(SparseArray(initialCapacity))

    /**
     * Returns null for an absent key.
     */
    operator fun get(key: Int) = entries.get(key)

    operator fun set(key: Int, value: @UnsafeVariance K) {
        entries.put(key, value)
    }
}
