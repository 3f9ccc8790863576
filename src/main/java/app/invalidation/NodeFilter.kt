/*
 * Filters test and transform ActionHolder instances; subclasses define both.
 */
package app.invalidation

sealed class NodeFilter {
    abstract fun matches(node: ActionHolder): Boolean

    abstract fun transform(node: ActionHolder): Any?
}
