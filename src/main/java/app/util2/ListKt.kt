/*
 * Joins items with one separator and uses a different one before the last, so [a, b, c] with ", "
 * and " and " gives "a, b and c".
 */
package app.util2

fun <T> List<T>.joinWithLastSeparator(
    separator: String,
    lastSeparator: String,
    transform: (T) -> CharSequence,
): String {
    return when (size) {
        0 -> ""
        1 -> "${transform(this[0])}"
        else -> {
            val beginning = dropLast(1).joinToString(separator, transform = transform)
            val end = last()
            "$beginning$lastSeparator${transform(end)}"
        }
    }
}
