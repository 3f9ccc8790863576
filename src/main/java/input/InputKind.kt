/*
 * Wraps an Int as an input kind, with named Touch and Keyboard values.
 */
package input

@JvmInline
value class InputKind(val value: Int) {
    companion object {
        val Touch = InputKind(1)
        val Keyboard = InputKind(2)
    }

    override fun toString(): String {
        // Equality compares the wrapped Int, so any value other than 1 or 2 prints as Error.
        return when (this) {
            Touch -> "Touch"
            Keyboard -> "Keyboard"
            else -> "Error"
        }
    }

}
