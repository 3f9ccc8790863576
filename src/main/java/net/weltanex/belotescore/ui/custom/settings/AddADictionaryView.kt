/*
 * Lets the user pick a plain-text dictionary file, name it and choose its language, then exposes
 * those choices through getters. Picking starts in the hosting GameManagementActivity's launcher,
 * and the import outcome comes back through dictionaryManager.importResult. The init block
 * observes that result to fill in the file name, word count and a suggested name, or to show an
 * error. Every edit of the name re-reports form validity through onFormValid, and each handled
 * result is reset so it is consumed once.
 */
package net.weltanex.belotescore.ui.custom.settings

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.game.DictionaryImporter
import app.game.ImportResult
import app.game.ResultStatus
import app.game.TypedResult
import app.tiles2.Language
import app.tiles2.LanguageLists
import app.ui.binding.AddDictionaryBinding
import app.util2.getBoardLanguage
import app.util2.getNameWithoutExtension
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.scrabbleassistant.R
import java.io.File
import javax.inject.Inject

class AddADictionaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AddADictionaryViewBase(context, attrs, defStyleAttr) {

    /**
     * Called with true only when a file has been imported and the name is not blank; it is invoked
     * from the name field's text watcher, not directly from the import observer.
     */
    var onFormValid: ((Boolean) -> Unit)? = null
    private val binding: AddDictionaryBinding =
        AddDictionaryBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set on a successful import and never cleared here, so a later FAILURE keeps the previous
     * selection.
     */
    private var selectedDictionary: ImportResult? = null
    /**
     * Read in the init block, so this field and sharedPreferences must be injected before that
     * block runs, or the lateinit access throws.
     */
    @Inject
    lateinit var dictionaryManager: DictionaryImporter

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Picker request limited to openable documents of MIME type text/plain.
     */
    private val openDocumentIntent: Intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        setType("text/plain")
    }

    init {
        // Observe file import results
        val fragmentActivity = context as? GameManagementActivity
            ?: (context as? ContextWrapper)?.baseContext as? GameManagementActivity
        fragmentActivity?.let { activity ->
            dictionaryManager.importResult.observe(activity) { result ->
                // File selection result
                when (result.resultType) {
                    ResultStatus.SUCCESS -> {
                        // Stored before the name is set at the end of this branch, because setting
                        // that text fires afterTextChanged, which needs selectedDictionary to be
                        // non-null to report the form as valid.
                        selectedDictionary = result.getValue<ImportResult>()
                        binding.error.visibility = View.GONE
                        binding.fileName.visibility = View.VISIBLE
                        binding.wordCount.visibility = View.VISIBLE
                        binding.fileName.text = result.getValue<ImportResult>().file.name
                        // The word count both picks the plural form and fills the format argument.
                        binding.wordCount.text = context.resources.getQuantityString(
                            R.plurals.words,
                            result.getValue<ImportResult>().wordCount,
                            result.getValue<ImportResult>().wordCount
                        )
                        binding.dictionaryName.setText(result.getValue<ImportResult>().file.getNameWithoutExtension())
                    }

                    ResultStatus.FAILURE -> {
                        binding.error.visibility = View.VISIBLE
                        binding.fileName.visibility = GONE
                        binding.wordCount.visibility = View.GONE
                        binding.error.text = resources.getString(R.string.error)
                    }

                    else -> {
                        // Nothing
                    }
                }
                // Reset file import result (not on RESET itself: setting it from its own observer would dispatch forever)
                if (result.resultType != ResultStatus.RESET) dictionaryManager.importResult.value = TypedResult(ResultStatus.RESET)
            }

            binding.selectAFile.setOnClickListener {
                // Open the file picker
                activity.activityResultLauncher.launch(openDocumentIntent)
            }
        }
        // The language spinner starts on the position whose code matches the stored board
        // language's key; passing false selects it without animation.
        val boardLanguage = sharedPreferences.getBoardLanguage(resources)
        val boardLanguagePosition = LanguageLists.codes.indexOf(boardLanguage.key)
        binding.scrabbleLanguageValuesSpinner.setSelection(boardLanguagePosition, false)
        binding.dictionaryName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // Nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing
            }

            override fun afterTextChanged(s: Editable?) {
                onFormValid?.invoke(
                    selectedDictionary != null && !binding.dictionaryName.editableText
                        .toString()
                        .isBlank()
                )
            }
        })
    }

    /**
     * Returns null until a file has been imported successfully, as does getWordCount.
     */
    fun getSelectedFile(): File? = selectedDictionary?.file
    fun getSelectedLanguage(): Language = binding.scrabbleLanguageValuesSpinner.getSelectedLanguage()
    fun getDictionaryName(): String = binding.dictionaryName.editableText.toString()
    fun getWordCount() = selectedDictionary?.wordCount
}
