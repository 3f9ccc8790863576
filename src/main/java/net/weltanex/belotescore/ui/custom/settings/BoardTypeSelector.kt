/*
 * Offers a choice between the ORIGINAL, HASBRO and FRENCH boards, each shown as a rendered preview
 * next to a radio button, plus two display checkboxes. A caller pushes stored values in with
 * setSettings and reads the user's choices back through the getters. Tapping a preview image
 * checks its radio button, so the radio group stays the only record of which board is selected.
 */
package net.weltanex.belotescore.ui.custom.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.jallalor.BoardRenderer
import app.tiles2.BoardType
import app.ui.binding.BoardTypeBinding
import net.weltanex.scrabbleassistant.R

/**
 * Board type selector
 */
class BoardTypeSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: BoardTypeBinding =
        BoardTypeBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // Each preview bitmap is rendered once, when the view is constructed.
        binding.originalBoard.setImageBitmap(
            BoardRenderer.renderBoard(
                eBoardType = BoardType.ORIGINAL
            )
        )
        binding.hasbroBoard.setImageBitmap(
            BoardRenderer.renderBoard(
                eBoardType = BoardType.HASBRO
            )
        )
        binding.frenchBoard.setImageBitmap(
            BoardRenderer.renderBoard(
                eBoardType = BoardType.FRENCH
            )
        )
        // Each image forwards its tap to the radio group, so a tap on the picture and a tap on the
        // button select the same board.
        binding.originalBoard.setOnClickListener {
            binding.boardRadioGroup.check(R.id.original_board_choice)
        }
        binding.hasbroBoard.setOnClickListener {
            binding.boardRadioGroup.check(R.id.hasbro_board_choice)
        }
        binding.frenchBoard.setOnClickListener {
            binding.boardRadioGroup.check(R.id.french_board_choice)
        }
    }

    fun setSettings(
        displaySquareBonusLabels: Boolean,
        displayBoardRowColumnReferences: Boolean,
        boardTypeId: Int,
    ) {
        // An id that matches none of the three board types leaves the radio group unchanged.
        when (boardTypeId) {
            BoardType.ORIGINAL.id -> binding.boardRadioGroup.check(R.id.original_board_choice)
            BoardType.HASBRO.id -> binding.boardRadioGroup.check(R.id.hasbro_board_choice)
            BoardType.FRENCH.id -> binding.boardRadioGroup.check(R.id.french_board_choice)
        }
        binding.displaySquareBonusLabels.isChecked = displaySquareBonusLabels
        binding.displayBoardRowColumnReferences.isChecked = displayBoardRowColumnReferences
    }

    fun getBoardType(): BoardType? {
        // Gives null when no known radio button is checked, for example when setSettings received
        // an unrecognised id and nothing else was checked.
        return when (binding.boardRadioGroup.checkedRadioButtonId) {
            R.id.original_board_choice -> BoardType.ORIGINAL
            R.id.hasbro_board_choice -> BoardType.HASBRO
            R.id.french_board_choice -> BoardType.FRENCH
            else -> null
        }
    }

    fun getDisplayBoardRowColumnReferences() = binding.displayBoardRowColumnReferences.isChecked
    fun getDisplaySquareBonusLabels() = binding.displaySquareBonusLabels.isChecked
}
