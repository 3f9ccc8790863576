/*
 * Settings view that lists the installed dictionaries, lets the user add one through a dialog
 * form, and holds the switch for warning about words not in a dictionary. Pressing Add in the
 * dialog calls submitDictionary, which asks for confirmation when the chosen language already has
 * a dictionary. registerDictionary then hands the file to the importer, refreshes the list and
 * closes the form through the stored dismissAddDialog callback. The switch is written back only
 * when saveSettings is called.
 */
package net.weltanex.belotescore.ui.custom.settings

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapters.DictionaryAdapter
import app.game.DictionaryImporter
import app.tiles2.Language
import app.ui.binding.DictionaryConfigurationBinding
import app.util2.SettingsStore
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R
import java.io.File
import javax.inject.Inject

class DictionaryConfiguration @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DictionaryConfigurationBase(context, attrs, defStyleAttr) {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var dictionaryManager: DictionaryImporter

    private val binding: DictionaryConfigurationBinding =
        DictionaryConfigurationBinding.inflateInto(LayoutInflater.from(context), this)

    /**
     * Lazy, so the adapter is built on its first use in init and reads dictionaryManager at that
     * moment.
     */
    private val adapter: DictionaryAdapter by lazy {
        DictionaryAdapter(dictionaryManager)
    }

    /**
     * Closes the add dialog shown most recently; it is replaced each time a dialog is shown and
     * stays null until the first one.
     */
    private var dismissAddDialog: (() -> Unit)? = null

    private fun showAddDictionaryDialog(context: Context) {
        val view = AddADictionaryView(context)
        // The dialog stays open after Add is pressed until the dictionary is registered, so the
        // replace confirmation opens over it and, on cancel, the form keeps its input.
        val dialogBuilder = PictureDialogBuilder(context, 400)
            .setViews(
                R.drawable.ic_action_add_24px,
                R.string.dictionary_value_summary,
                DialogIconSize.MINI,
                view
            ).addButton(
                R.string.add,
                listener = { submitDictionary(view, context) },
                dismissOnClick = false
            )
        val alertDialog = dialogBuilder.build()
        // Stored so registerDictionary, reached from either the Add button or the confirmation
        // dialog, can close this form after adding.
        dismissAddDialog = { alertDialog.dismiss() }

        alertDialog.show()

        // The add button is only usable once the form is valid
        view.onFormValid = { formValid ->
            dialogBuilder.findViewById(0)?.isEnabled = formValid
        }
    }

    private fun submitDictionary(
        view: AddADictionaryView,
        context: Context
    ) {
        // A language that already has a dictionary gets a confirmation dialog: cancel leaves the
        // form open with its input, and yes registers the new file.
        if (dictionaryManager.hasDictionary(view.getSelectedLanguage())) {
            PictureDialogBuilder(context).setIcon(
                R.drawable.ic_replace_24px, R.string.warning, R.string.dictionary_refresh_warning
            ).enableBadge()
                .addButton(android.R.string.cancel)
                .addButton(R.string.yes, listener = {
                    saveDictionary(view)
                }).build().show()
        } else {
            // A missing word count is passed on as 0.
            registerDictionary(view.getSelectedLanguage(), view.getDictionaryName(), view.getSelectedFile(),
                view.getWordCount() ?: 0)
        }
    }

    private fun saveDictionary(view: AddADictionaryView) {
        registerDictionary(view.getSelectedLanguage(), view.getDictionaryName(), view.getSelectedFile(),
            view.getWordCount() ?: 0)
    }

    private fun registerDictionary(language: Language, name: String, selectedFile: File?, wordCount: Int) {
        // With no file chosen, nothing is added and the form stays open.
        if (selectedFile != null) {
            dictionaryManager.addDictionary(language, name, selectedFile,
                wordCount)
            // Refreshes the whole list so that the added entry is shown.
            adapter.notifyDataSetChanged()
            dismissAddDialog?.invoke()
        }

    }

    init {
        binding.addADictionary.setOnClickListener { showAddDictionaryDialog(context) }
        binding.dictionaries.adapter = adapter
        // The switch starts from the stored setting, and changes stay only on screen until
        // saveSettings runs.
        binding.wrongWordWarningSwitch.isChecked = SettingsStore.getNotifyWordsNotInDictionary(sharedPreferences, resources)
    }

    fun saveSettings() {
        SettingsStore.setNotifyWordsNotInDictionary(sharedPreferences, resources, binding.wrongWordWarningSwitch.isChecked)
    }
}
