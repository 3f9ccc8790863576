/*
 * Formats an integer as an ordinal by appending a suffix string taken from resources, with an
 * optional prefix placed between the number and the suffix.
 */
package app.util2

import android.content.res.Resources

import net.weltanex.scrabbleassistant.R

private val ordinalSuffixIds = arrayOf(
    R.string.th_x0,
    R.string.th_x1,
    R.string.th_x2,
    R.string.th_x3,
    R.string.th_x4,
    R.string.th_x5,
    R.string.th_x6,
    R.string.th_x7,
    R.string.th_x8,
    R.string.th_x9,
)

fun Int.format(resources: Resources, prefix: String = "", suffix: String = ""): String {
    if (this == 1) {
        return "${this}$prefix${resources.getString(R.string.th_1)}$suffix"
    }
    // 11 to 13 share the generic suffix, and other values pick their suffix by last digit, so 112
    // uses th and 23 uses th_x3.
    return when (this % 100) {
        11, 12, 13 -> "${this}$prefix${resources.getString(R.string.th)}$suffix"
        else -> "${this}$prefix${resources.getString(ordinalSuffixIds[this % 10])}$suffix"
    }
}
