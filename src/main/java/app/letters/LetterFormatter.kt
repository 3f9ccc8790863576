package app.letters

/**
 * Letters as the board writes them.
 */
object LetterFormatter {
    /** The form of [letter] on a blank tile, "(A)" for "A"; null stays null. */
    fun format(letter: String?): String? = letter?.let { "($it)" }
}
