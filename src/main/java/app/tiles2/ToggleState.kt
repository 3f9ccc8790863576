/*
 * Maps a stored toggle code to an AppCompatDelegate night-mode value; SYSTEM holds -1, and any
 * unknown code falls back to SYSTEM.
 */
package app.tiles2

import androidx.appcompat.app.AppCompatDelegate

enum class ToggleState(val code:String, val value:Int) {
    SYSTEM("SYSTEM", -1), ON("ON", AppCompatDelegate.MODE_NIGHT_YES), OFF("OFF", AppCompatDelegate.MODE_NIGHT_NO);

    companion object Lookup {
        private val byCode : Map<String, ToggleState> = entries.associateBy { it.code }

        fun fromCode(code:String): ToggleState = byCode[code]?:SYSTEM
    }
}
