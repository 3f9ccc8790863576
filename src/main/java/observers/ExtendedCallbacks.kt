/*
 * Holds a value with two required three-argument handlers and an optional third handler that
 * defaults to null.
 */
package observers

class ExtendedCallbacks(
    private val value: Any,
    private val first: (Any?, Any?, Any?) -> Any?,
    private val second: (Any?, Any?, Any?) -> Any?,
    private val third: ((Any?, Any?, Any?) -> Any?)? = null,
) : ExtendedCallbackContract
