/*
 * Lets the user choose the default input mode. The selector only offers languages that have a
 * model in the registry. On a positive close, the chosen mode is saved to SharedPreferences. A
 * cancel or a null selection leaves the stored mode unchanged.
 */
package net.weltanex.belotescore.ui.fragment.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import app.game.ScrabbleModelRegistry
import javax.inject.Inject
import net.weltanex.belotescore.ui.custom.settings.DefaultInputModeSelector
import app.tiles2.Language
import app.util2.setDefaultInputMode

class DefaultInputModeDialogFragmentCompat : Hilt_DefaultInputModeDialogFragmentCompat() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var languageModulesManager: ScrabbleModelRegistry

    private var inputModeSelector: DefaultInputModeSelector? = null

    companion object {

        fun newInstance(key: String) = DefaultInputModeDialogFragmentCompat().apply {
            arguments = Bundle(1).apply {
                putString("key", key)
            }
        }
    }

    override fun onCreateDialogView(context: Context): View {
        // Registry keys are turned into Language values and collected into a set, so keys that map
        // to the same language become one entry. An empty registry gives an empty set.
        val availableLanguages = languageModulesManager.modelsByLanguage.keys.map { Language.lookup.fromKey(it) }.toSet()

        return DefaultInputModeSelector(context).apply {
            setAvailableLanguages(availableLanguages)
            inputModeSelector = this
        }
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            // A null mode means nothing was chosen, so the stored default is left as it is.
            inputModeSelector?.getInputMode()?.also {
                sharedPreferences.setDefaultInputMode(resources, it)
            }
        }
    }
}
