/*
 * Radio-group picker for the dark-mode setting that maps three toggle states to three radio
 * buttons in both directions. The constructor checks the button for a given state code, and
 * getEDarkMode reads the checked button back as a state.
 */
package net.weltanex.belotescore.ui.custom.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.DarkModePreferenceBinding
import net.weltanex.scrabbleassistant.R
import app.tiles2.ToggleState

class DarkModeSelector @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0,
                                                 selectedValue: String = ToggleState.SYSTEM.code)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DarkModePreferenceBinding.inflate(
        LayoutInflater.from(context), this)

    init {
        // A code matching none of the three leaves the group unchecked, so getEDarkMode then
        // returns null.
        when (selectedValue) {
            ToggleState.SYSTEM.code -> {
                binding.darkModeGroup.check(R.id.dark_mode_system)
            }
            ToggleState.ON.code -> {
                binding.darkModeGroup.check(R.id.dark_mode_on)
            }
            ToggleState.OFF.code -> {
                binding.darkModeGroup.check(R.id.dark_mode_off)
            }
        }
    }

    fun getEDarkMode(): ToggleState? = when (binding.darkModeGroup.checkedRadioButtonId) {
            R.id.dark_mode_system -> ToggleState.SYSTEM
            R.id.dark_mode_on -> ToggleState.ON
            R.id.dark_mode_off -> ToggleState.OFF
            else -> null
        }
}
