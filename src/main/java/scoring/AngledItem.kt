package scoring

/**
 * An item with the direction (radians) in which it lies.
 */
class AngledItem<T>(val item: T, val angle: Double)
