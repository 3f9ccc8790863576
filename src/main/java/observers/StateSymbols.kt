/*
 * Keeps one shared no-op handler, which Callbacks uses as its default, and private named marker
 * objects.
 */
package observers

import fi.f0_2

object StateSymbols {
    /**
     * Ignores all three arguments and always returns null.
     */
    val noOp: (Any?, Any?, Any?) -> Any? = { _, _, _ -> null }
    private val stateReg = f0_2("STATE_REG")
    private val stateCompleted = f0_2("STATE_COMPLETED")
    private val stateCancelled = f0_2("STATE_CANCELLED")
    private val noResult = f0_2("NO_RESULT")
    private val paramClause0 = f0_2("PARAM_CLAUSE_0")
}
