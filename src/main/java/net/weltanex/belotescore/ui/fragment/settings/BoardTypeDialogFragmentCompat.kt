package net.weltanex.belotescore.ui.fragment.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import net.weltanex.belotescore.ui.custom.settings.BoardTypeSelector
import util2.getBoardSkin
import util2.getSquareBonusLabels
import util2.isBoardRowColumnReferences
import util2.setBoardRowColumnReferences
import util2.setBoardSkin
import util2.setSquareBonusLabels

/**
 * Edits board skin, bonus labels and row/column references. Nothing is written unless the dialog
 * is confirmed.
 */
class BoardTypeDialogFragmentCompat : Hilt_BoardTypeDialogFragmentCompat() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var boardTypeSelector: BoardTypeSelector? = null

    companion object {

        /**
         * Stored under "key", the argument the preference dialog base reads to locate its
         * preference.
         */
        fun newInstance(key: String) = BoardTypeDialogFragmentCompat().apply {
            arguments = Bundle(1).apply {
                putString("key", key)
            }
        }
    }

    /**
     * Seeds the selector from stored values so it opens on the current settings.
     */
    override fun onCreateDialogView(context: Context): View {
        val BoardTheme = sharedPreferences.getBoardSkin(resources).id
        val displaySquareBonusLabels = sharedPreferences.getSquareBonusLabels(resources)
        val displayRowColumnReferences = sharedPreferences.isBoardRowColumnReferences(resources)

        return BoardTypeSelector(context).apply {
            setSettings(displaySquareBonusLabels, displayRowColumnReferences, BoardTheme)
            // Kept so onDialogClosed can read the choices back.
            boardTypeSelector = this
        }
    }

    /**
     * Each setting is saved independently and only when the selector returns a non-null value.
     * Cancelling changes nothing.
     */
    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            boardTypeSelector?.boardType?.also {
                sharedPreferences.setBoardSkin(resources, it)
            }

            boardTypeSelector?.displaySquareBonusLabels?.also {
                sharedPreferences.setSquareBonusLabels(resources, it)
            }

            boardTypeSelector?.displayBoardRowColumnReferences?.also {
                sharedPreferences.setBoardRowColumnReferences(resources, it)
            }
        }
    }
}
