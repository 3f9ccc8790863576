/*
 * Selectable alert sounds, each pairing a stored numeric id with a label and an optional raw audio
 * resource.
 */
package app.tiles2

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import net.weltanex.scrabbleassistant.R

enum class BellSound(
    val id: Int,
    @param:StringRes override val labelRes: Int,
    @param:RawRes val rawRes: Int?
) : LabelledOption {
    NONE(0, R.string.no_sound, null),
    BELL_1(1, R.string.bell_1_sound, R.raw.bell_1),
    BELL_2(2, R.string.bell_2_sound, R.raw.bell_2),
    BELL_3(3, R.string.bell_3_sound, R.raw.bell_3);

    companion object lookup {
        private val byId: Map<Int, BellSound> = entries.associateBy { it.id }

        /**
         * Unknown ids, such as 7, resolve to NONE rather than throwing.
         */
        fun fromId(id: Int): BellSound = byId[id] ?: NONE
    }
}
