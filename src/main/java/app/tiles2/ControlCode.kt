package app.tiles2

/**
 * The two action keys a keyboard layout holds besides its letters.
 */
enum class ControlCode {
    DELETE,
    VALIDATE
}
