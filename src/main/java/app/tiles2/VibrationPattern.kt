/*
 * Vibration choices with stored ids, each holding an optional timing array and a label.
 */
package app.tiles2

import androidx.annotation.StringRes
import net.weltanex.scrabbleassistant.R

enum class VibrationPattern(
    val id: Int,
    val pattern: LongArray?,          // null ⇒ none
    @param:StringRes override val labelRes: Int
) : LabelledOption {
    NONE    (0, null,                     R.string.no_vibration),
    SHORT   (1, longArrayOf(50,50,50,50,50),  R.string.short_vibration),
    NORMAL  (2, longArrayOf(50,100,100,100,50),  R.string.medium_length_vibration),
    LONG    (3, longArrayOf(50,100,100,100,100,100,50),  R.string.long_vibration);

    companion object lookup {
        private val byId = entries.associateBy { it.id }

        /**
         * Unknown ids fall back to NORMAL, unlike BellSound, which falls back to its silent entry,
         * so a bad stored value still vibrates.
         */
        fun fromId(id: Int): VibrationPattern =
            byId[id] ?: NORMAL
    }
}
