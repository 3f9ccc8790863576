package util

import android.content.SharedPreferences
import android.content.res.Resources
import app.tiles2.ToggleState
import app.util2.getDarkMode

/**
 * The dark mode stored in the settings (SYSTEM when none is stored).
 */
fun getDarkMode(sharedPreferences: SharedPreferences, resources: Resources): ToggleState =
    sharedPreferences.getDarkMode(resources)

/**
 * The AppCompatDelegate night mode for this setting.
 */
fun ToggleState.toNightMode(): Int = value
