/*
 * Shows a pair of radio choices for text direction, preset from stored settings and read back
 * after the user changes them.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.tiles2.Language
import app.ui.binding.CustomTextDirectionSelectorBinding
import app.util2.SettingsStore
import net.weltanex.scrabbleassistant.R

class TextDirectionSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = CustomTextDirectionSelectorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Checks the right-to-left option when SettingsStore reports the language as right-to-left,
     * and left-to-right otherwise.
     */
    fun applyTextDirection(sharedPreferences: SharedPreferences, language: Language) {
        val res = resources
        val languageRtl = SettingsStore.isLanguageRtl(sharedPreferences, res, language)
        binding.textDirections.check(if (languageRtl) R.id.right_to_left else R.id.left_to_right)
    }

    /**
     * Reflects the current check, including any user change after applyTextDirection; with no
     * button checked it is false.
     */
    val isRightToLeft: Boolean
        get() =
            binding.textDirections.checkedRadioButtonId == R.id.right_to_left

}
