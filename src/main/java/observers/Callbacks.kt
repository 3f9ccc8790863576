/*
 * Holds a value with a success handler and an optional failure handler, each taking three
 * arguments.
 */
package observers

class Callbacks(
    private val value: Any,
    private val onSuccess: (Any?, Any?, Any?) -> Any?,
    private val onFailure: ((Any?, Any?, Any?) -> Any?)? = null,
) : CallbackContract {
    /**
     * Defaults to StateSymbols.noOp, so cancelling does nothing and yields null.
     */
    private val onCancel: (Any?, Any?, Any?) -> Any? = StateSymbols.noOp
}
