/*
 * Asks for a point value for one player by showing an explanation with the player's name and
 * focusing a number field; inputValue reads that field back as an Int.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CustomEndGameManualInputBinding
import net.weltanex.belotescore.data.models.Player
import net.weltanex.scrabbleassistant.R

class EndGameManualInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CustomEndGameManualInputBinding =
        CustomEndGameManualInputBinding.inflate(LayoutInflater.from(context), this)

    fun showManualInput(player: Player) {
        binding.explanations.text =
            resources.getString(R.string.manual_input_explanation, player.name)
        binding.inputValue.requestFocus()
    }

    val inputValue: Int
        get() = try {
            binding.inputValue.editableText.toString().toInt()
        } catch (e: NumberFormatException) {
            0
        }

}
