/*
 * Lets the user pick a dark mode. The selector starts at the stored code, or SYSTEM's code if none
 * is stored. On a positive close, the chosen state's code is saved and its night mode value is
 * applied immediately through AppCompatDelegate.
 */
package net.weltanex.belotescore.ui.fragment.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import javax.inject.Inject
import net.weltanex.belotescore.ui.custom.preferences.DarkModeSelector
import net.weltanex.scrabbleassistant.R
import app.tiles2.ToggleState

class DarkModeDialogFragmentCompat : Hilt_DarkModeDialogFragmentCompat() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var darkModeSelector: DarkModeSelector? = null

    companion object {

        fun newInstance(key: String) = DarkModeDialogFragmentCompat().apply {
            arguments = Bundle(1).apply {
                putString("key", key)
            }
        }
    }

    /**
     * There are two fallbacks: the getString default covers a missing key, and the elvis covers a
     * stored null, so the selector never gets null.
     */
    override fun onCreateDialogView(context: Context): View =
        DarkModeSelector(
            context,
            null,
            0,
            sharedPreferences.getString(context.getString(R.string.dark_mode_key), ToggleState.SYSTEM.code) ?: ToggleState.SYSTEM.code
        ).also {
            darkModeSelector = it
        }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            // Nothing is saved or applied if the fragment is detached or the selector has no
            // choice.
            context?.also { context ->
                darkModeSelector?.getEDarkMode()?.also { toggleState ->
                    sharedPreferences
                        .edit()
                        .putString(context.getString(R.string.dark_mode_key), toggleState.code)
                        .apply()
                    // The mode is applied after it is saved, so the stored code matches the mode
                    // now active.
                    AppCompatDelegate.setDefaultNightMode(toggleState.value)
                }
            }
        }
    }
}
