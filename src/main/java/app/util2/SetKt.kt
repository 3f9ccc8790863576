/*
 * Adds a value, calls back only when it was newly added, and returns the value.
 */
package app.util2

fun <T> MutableSet<T>.addAndNotify(value: T, callback: (T) -> Unit): T {
    if (add(value)) callback(value)
    return value
}
