/*
 * Treats a single space or any parenthesised text as a blank tile; toDisplayLetter maps every
 * blank to a single space.
 */
package app.text

abstract class TileTextUtils {
    companion object {
        fun toDisplayLetter(letter: String): String {
            return if (isBlank(letter)) " " else letter
        }

        fun isBracketed(text: String): Boolean {
            return text.startsWith("(") && text.endsWith(")")
        }

        fun isBlank(text: String?): Boolean {
            return text == " " || (text != null && isBracketed(text))
        }
    }
}
