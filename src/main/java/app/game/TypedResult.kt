/*
 * Pairs a ResultStatus with an untyped value that getValue casts unchecked.
 */
package app.game

class TypedResult<T>(
    val resultType: ResultStatus,
    private val rawValue: Any? = null
) {
    fun <T : Any> getValue(): T {
        return rawValue!! as T
    }
}
