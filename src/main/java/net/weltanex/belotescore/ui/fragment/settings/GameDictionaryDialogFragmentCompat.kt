/*
 * Shows a DictionaryConfiguration view as the dialog body and keeps a reference to it. On a
 * positive close, the view saves its own settings. Cancelling or dismissing saves nothing.
 */
package net.weltanex.belotescore.ui.fragment.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import net.weltanex.belotescore.ui.custom.settings.DictionaryConfiguration

class GameDictionaryDialogFragmentCompat : Hilt_GameDictionaryDialogFragmentCompat() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var dictionaryConfiguration: DictionaryConfiguration? = null

    companion object {

        fun newInstance(key: String) = GameDictionaryDialogFragmentCompat().apply {
            arguments = Bundle(1).apply {
                putString("key", key)
            }
        }
    }

    override fun onCreateDialogView(context: Context): View =
        DictionaryConfiguration(context).also {
            // The reference is kept so onDialogClosed can reach the same view the user edited.
            dictionaryConfiguration = it
        }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            // If the view was never created, the safe call skips the save.
            dictionaryConfiguration?.saveSettings()
        }
    }
}
