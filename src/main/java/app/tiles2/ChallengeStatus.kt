package app.tiles2

/**
 * Where a word of a challenged round stands: not challenged, challenged but not decided yet, or
 * found valid or invalid.
 */
enum class ChallengeStatus {
    NOT_CHALLENGED,
    NOT_DECIDED,
    VALID,
    INVALID,
}
