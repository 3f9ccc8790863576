/*
 * Spinner that lists the board languages through LanguageSpinnerAdapter and stores the user's
 * choice in SharedPreferences. Picking a Language saves it as the board language and opens the
 * language dialog. Picking the position just past all Language entries opens an info dialog
 * instead. When that dialog closes, the stored language is selected again without firing the
 * listener, so nothing is saved and no dialog opens a second time.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import app.adapters.LanguageSpinnerAdapter
import app.listeners.SelectionListener
import app.tiles2.Language
import app.util2.SettingsStore
import net.weltanex.scrabbleassistant.R
import javax.inject.Inject

class ScrabbleLanguageValuesSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrabbleLanguageValuesSpinnerBase(context, attrs, defStyleAttr) {

    /**
     * Read only inside the selection listener, so it must be injected before the user first
     * changes the selection.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val adapter = LanguageSpinnerAdapter(context)
    private val selectionListener =
        object : SelectionListener() {
            override fun onSelection(
                arg0: AdapterView<*>?,
                v: View?,
                index: Int,
                arg3: Long
            ) {
                // A position that doesn't hold a Language falls through to the index check below.
                val language = selectedItem as? Language
                if (language != null) {
                    SettingsStore.setBoardLanguage(
                        sharedPreferences,
                        resources,
                        language
                    )
                    showLanguageDialog(
                        context,
                        sharedPreferences,
                        language
                    )
                    // Returning here keeps a real language from also reaching the extra-entry
                    // branch.
                    return
                }
                // With N languages, positions 0 to N-1 are languages and position N is this extra
                // entry.
                if (index == Language.entries.size) {
                    // Read before the dialog opens, so dismissing it restores the language that
                    // was saved before the extra entry was tapped.
                    val previousLanguage = SettingsStore.getBoardLanguage(
                        sharedPreferences,
                        resources
                    )
                    // Entry past the language list: ask for another language
                    PictureDialogBuilder(context)
                        .let { builder ->
                            builder.setIcon(
                                R.drawable.ic_flag_un_24dp,
                                R.string.another_language,
                                R.string.send_an_email_for_more_language
                            )
                            builder.addButton(android.R.string.ok)
                            builder.build()
                                .apply {
                                    setOnDismissListener {
                                        // The stored language's ordinal is used as the spinner
                                        // position. With fireListener false, this revert neither
                                        // re-saves the language nor reopens a dialog.
                                        setSelectionInternal(previousLanguage.ordinal, false, false)
                                    }
                                }
                        }.show()
                }
            }
        }

    init {
        setAdapter(adapter)
        onItemSelectedListener = selectionListener
    }

    /**
     * With fireListener true, this behaves like a plain setSelection. Otherwise it first calls
     * setNotifying(false) on the listener.
     */
    fun setSelectionInternal(index: Int, animate: Boolean, fireListener: Boolean) {
        if (fireListener) {
            super.setSelection(index, animate)
        } else {
            selectionListener.setNotifying(false)
            super.setSelection(index, animate)
        }
    }

    /**
     * A selection that isn't a Language passes a null key to Language.lookup.fromKey.
     */
    fun getSelectedLanguage(): Language = Language.lookup.fromKey((selectedItem as? Language)?.key)
}
