/*
 * Shows a dialog picturing a language tile with the language's label and a details view. Pressing
 * OK saves the writing-direction checkbox, but only for right-to-left languages.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.content.SharedPreferences
import app.tiles2.Language
import net.weltanex.scrabbleassistant.R
import app.util2.SettingsStore

fun showLanguageDialog(context: Context, sharedPreferences: SharedPreferences, language: Language) {
    val tileDetails = LanguageTileDetails(context).apply { setLanguage(language) }
    PictureDialogBuilder(context).apply {
        setViews(R.drawable.vd_tile, language.labelRes, DialogIconSize.MINI, tileDetails)
        // The button keeps the default dismissOnClick of true, so OK also closes the dialog after
        // saving.
        addButton(android.R.string.ok, {
            if (language.rightToLeft) {
                SettingsStore.setLanguageRtl(
                    sharedPreferences,
                    context.resources,
                    language,
                    tileDetails.isWritingDirectionChecked()
                )
            }
        })
    }.build().show()
}
