/*
 * Turns a number into ordinal text in French or English, chosen by a language string resource;
 * small values become whole words and larger ones become digits plus a suffix.
 */
package app.ui.util

import android.content.res.Resources
import net.weltanex.scrabbleassistant.R

fun ordinalText(resources: Resources, value: Int, isFeminine: Boolean = false): String {
    // Any tag other than "fr" falls back to English, and isFeminine only changes the French word
    // for 1.
    val language = resources.getString(R.string.tag)
    return when (language) {
        "fr" -> {
            frenchOrdinal(value, isFeminine)
        }
        else -> {
            englishOrdinal(value)
        }
    }
}
private fun englishOrdinal(value: Int): String {
    return when (value) {
        1 -> "first"
        2 -> "second"
        3 -> "third"
        4 -> "fourth"
        5 -> "fifth"
        6 -> "sixth"
        7 -> "seventh"
        8 -> "eighth"
        9 -> "ninth"
        10 -> "tenth"
        else -> value.toString() + englishOrdinalSuffix(value)
    }
}

/**
 * Example: 22 gives 22 % 100 = 22, which is not 11 to 13, then 22 % 10 = 2, so "nd"; 112 gives 12
 * and so "th". Negatives keep a negative remainder, so -1 gets "th".
 */
private fun englishOrdinalSuffix(value: Int): String {

    // 11, 12 and 13 take "th"
    if (value % 100 in 11..13) {
        return "th"
    }

    // handle all remaining numbers by the final digit
    return when (value % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
}

/**
 * Words cover 1 to 20; 0, negatives and values from 21 up become digits plus a suffix.
 */
private fun frenchOrdinal(value: Int, isFeminine: Boolean): String {
    return when (value) {
        1 -> if (isFeminine) "première" else "premier"
        2 -> "deuxième"
        3 -> "troisième"
        4 -> "quatrième"
        5 -> "cinquième"
        6 -> "sixième"
        7 -> "septième"
        8 -> "huitième"
        9 -> "neuvième"
        10 -> "dixième"
        11 -> "onzième"
        12 -> "douzième"
        13 -> "treizième"
        14 -> "quatorzième"
        15 -> "quinzième"
        16 -> "seizième"
        17 -> "dix-septième"
        18 -> "dix-huitième"
        19 -> "dix-neuvième"
        20 -> "vingtième"
        else -> value.toString() + frenchOrdinalSuffix(value)
    }
}

private fun frenchOrdinalSuffix(value: Int): String {

    // Only the value 1 gets "er". For example, 101 gives "101e" and 21 gives "21e".
    if (value == 1) {
        return "er"
    }

    return "e"
}
