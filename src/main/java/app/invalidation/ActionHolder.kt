package app.invalidation

/**
 * Holds an action; instances are used as keys when matching nodes during invalidation.
 */
sealed class ActionHolder(val action: () -> Any?)
