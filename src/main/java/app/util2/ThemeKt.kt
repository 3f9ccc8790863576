/*
 * Reads the dark-mode preference code, falling back to the SYSTEM code when it is absent or null,
 * and maps it through ToggleState.fromCode.
 */
package app.util2

import android.content.SharedPreferences
import android.content.res.Resources

import app.tiles2.ToggleState
import net.weltanex.scrabbleassistant.R

fun SharedPreferences.getDarkMode(resources: Resources): ToggleState {
    val code = getString(
        resources.getString(R.string.dark_mode_key),
        ToggleState.SYSTEM.code,
    ) ?: ToggleState.SYSTEM.code
    return ToggleState.fromCode(code)
}
