/*
 * Formats doubles as HTML-marked Spanned text: the whole part without grouping, then at most one
 * rounded decimal inside nested small tags. The formatter and the default locale's decimal
 * separator are built once on first use and reused.
 */
package app.util2

import android.text.Spanned
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

private val formatter = lazy { createFormat() }
private val decimalSeparatorLazy = lazy { computeDecimalSeparator() }

private fun computeDecimalSeparator() =
        (NumberFormat.getNumberInstance(Locale.getDefault()) as DecimalFormat)
                .decimalFormatSymbols.decimalSeparator


/* Formats the number with its first decimal digit rounded. The decimal part is
 * wrapped in [maximumDecimalDigits] nested <small> tags and left out when it is zero.
 */
fun Double.formatNumber(maximumDecimalDigits: Int = 3, suffix: String = "",
                        separator: Boolean = true, prefix: String = ""): Spanned {
    val integerPart = this
    // First decimal of the magnitude, rounded: 2.96 gives 9.6, which rounds to 10, a carry handled
    // by the next step.
    val fractionPart = (Math.abs(integerPart) - Math.floor(Math.abs(integerPart))).times(10)
            .roundToInt()
    // A carry adds one unit away from zero, so 2.96 becomes 3.96 and -2.96 becomes -3.96, which
    // truncate to 3 and -3.
    val rounded =
            (if (fractionPart == 10) Math.signum(integerPart) else 0.0).let { roundingDelta ->
                integerPart + roundingDelta
            }
    // Truncates towards zero, keeping the sign
    val finalIntegerPart = Math.signum(rounded) * Math.floor(Math.abs(rounded))

    val roundedSeparator = if (separator) decimalSeparator else ""

    // Zero and carried decimals print nothing inside the tags, so 2.04 renders as 2 and -2.34 as
    // -2 followed by the separator and 3.
    return (prefix + format.format(finalIntegerPart) +
            "<small>".repeat(maximumDecimalDigits) +
            (if (fractionPart == 0 || fractionPart == 10) "" else "" + roundedSeparator + fractionPart) +
            "</small>".repeat(maximumDecimalDigits) +
            suffix).toSpanned()
}

private val decimalSeparator by decimalSeparatorLazy

private val format by formatter

private fun createFormat(): DecimalFormat {
    val decimalFormat = DecimalFormat()
    decimalFormat.isGroupingUsed = false
    decimalFormat.isDecimalSeparatorAlwaysShown = false
    return decimalFormat
}
