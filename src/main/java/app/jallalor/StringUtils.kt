package app.jallalor

/**
 * Small text helpers.
 */
object StringUtils {
    /** [s] between [left] and [right]: surround("A", "⟨", "⟩") is "⟨A⟩". */
    fun surround(s: String, left: String, right: String): String = left + s + right
}
