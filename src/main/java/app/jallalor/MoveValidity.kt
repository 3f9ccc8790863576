package app.jallalor

/** What MoveValidator finds of a turn's placed tiles; the new-round screen warns on all but VALID. */
enum class MoveValidity {
    VALID,
    EMPTY,
    NOT_ON_A_LINE,
    TOO_MUCH_LETTERS_ERROR,
    ISOLATED_WORD,
    FIRST_WORD_CENTER,
}
