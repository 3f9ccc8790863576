/*
 * Horizontal new-round screen: it inflates its binding and exposes the toolbar, the board view and
 * the keyboard view to the base class. When the row/column reference setting is on, it adds
 * coordinate labels to the board and re-prepares the board layout before handing over to the base
 * onViewCreated.
 */
package net.weltanex.belotescore.ui.fragment.newround

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.ui.binding.FragmentScrabbleNewScoreHorizontalBinding
import app.util2.SettingsStore
import net.weltanex.belotescore.ui.custom.EditableScrabbleBoardView
import net.weltanex.belotescore.ui.custom.keyboard.ScrabbleKeyboardView

class NewRoundHorizontalFragment :
    Hilt_NewRoundHorizontalFragment<FragmentScrabbleNewScoreHorizontalBinding>() {

    companion object {
        fun newInstance() = NewRoundHorizontalFragment().apply {
            // Gives the fragment a non-null but empty argument bundle, since this layout needs no
            // sizing values.
            arguments = Bundle()
        }
    }

    override fun getToolbar(): Toolbar? = binding?.toolbar

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentScrabbleNewScoreHorizontalBinding =
        FragmentScrabbleNewScoreHorizontalBinding.inflate(inflater, container, false)

    override fun getBoardView(): EditableScrabbleBoardView? = binding?.scrabbleBoard?.boardView
    override fun getKeyboardView(): ScrabbleKeyboardView? = binding?.keyboard

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {

        // The board is labelled and laid out before super.onViewCreated runs, so the base class
        // already sees the labelled board; the vertical screen does this after calling super.
        if (SettingsStore.isBoardRowColumnReferences(sharedPreferences, resources)) {
            binding?.scrabbleBoard?.addCoordinateLabels()
            binding?.scrabbleBoard?.prepareLayout()
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
