package app.game

/** How an import ended, as TypedResult carries it to the screen; RESET clears the last result. */
enum class ResultStatus {
    SUCCESS,
    FAILURE,
    RESET,
}
