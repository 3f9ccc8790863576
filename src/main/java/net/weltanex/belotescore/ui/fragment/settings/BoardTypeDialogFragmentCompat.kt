/*
 * Edits the board type, square bonus labels and row/column references in one dialog. When the view
 * is created, the three stored values are read and passed into a BoardTypeSelector, which is kept
 * in a field. On a positive close, each value the selector returns is written back. A negative
 * close saves nothing. newInstance stores the preference key in the arguments for the preference
 * dialog base.
 */
package net.weltanex.belotescore.ui.fragment.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import net.weltanex.belotescore.ui.custom.settings.BoardTypeSelector
import app.util2.getBoardType
import app.util2.getSquareBonusLabels
import app.util2.isBoardRowColumnReferences
import app.util2.setBoardRowColumnReferences
import app.util2.setBoardType
import app.util2.setSquareBonusLabels

class BoardTypeDialogFragmentCompat : Hilt_BoardTypeDialogFragmentCompat() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * This is set in onCreateDialogView; if it is still null when the dialog closes, nothing is
     * saved.
     */
    private var boardTypeSelector: BoardTypeSelector? = null

    companion object {

        /**
         * The key goes under "key", which is where the preference dialog base looks up its
         * preference.
         */
        fun newInstance(key: String) = BoardTypeDialogFragmentCompat().apply {
            arguments = Bundle(1).apply {
                putString("key", key)
            }
        }
    }

    override fun onCreateDialogView(context: Context): View {
        // Only the board type's id is passed, not the type itself.
        val BoardTheme = sharedPreferences.getBoardType(resources).id
        val displaySquareBonusLabels = sharedPreferences.getSquareBonusLabels(resources)
        val displayRowColumnReferences = sharedPreferences.isBoardRowColumnReferences(resources)

        return BoardTypeSelector(context).apply {
            setSettings(displaySquareBonusLabels, displayRowColumnReferences, BoardTheme)
            boardTypeSelector = this
        }
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        // Each setting is saved separately, so a null from the selector skips only that setting.
        if (positiveResult) {
            boardTypeSelector?.getBoardType()?.also {
                sharedPreferences.setBoardType(resources, it)
            }

            boardTypeSelector?.getDisplaySquareBonusLabels()?.also {
                sharedPreferences.setSquareBonusLabels(resources, it)
            }

            boardTypeSelector?.getDisplayBoardRowColumnReferences()?.also {
                sharedPreferences.setBoardRowColumnReferences(resources, it)
            }
        }
    }
}
