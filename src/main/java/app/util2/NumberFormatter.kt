package app.util2

import java.text.NumberFormat

/**
 * Formats a number in the default locale with at most the given number of decimal digits.
 */
object NumberFormatter {
    fun format(value: Double, maximumDecimalDigits: Int): String =
        NumberFormat.getNumberInstance().apply {
            maximumFractionDigits = maximumDecimalDigits
        }.format(value)
}
