package scoring

/**
 * An item with a number attached to it, such as a distance.
 */
class ScoredItem<T>(val item: T, val score: Double)
