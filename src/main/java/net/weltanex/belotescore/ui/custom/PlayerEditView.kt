/*
 * Holds a single text field for a player's name. The field uses person-name input with sentence
 * capitalisation and accepts at most 12 characters. setPlayer fills the field from a Player, and
 * getPlayerName reads it back with blank and control characters removed at both ends.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.PlayerEditBinding
import net.weltanex.belotescore.data.models.Player

class PlayerEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = PlayerEditBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        binding.teamName.apply {
            val typeFlags = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            inputType = typeFlags
            filters = arrayOf(InputFilter.LengthFilter(12))
        }
    }

    fun getPlayerName(): String {
        // Trims leading and trailing whitespace and control characters
        val value = binding.teamName.text.toString()
        // The scan has two phases. st first moves forward past every character <= ' '; once a
        // visible character is found, end moves back from the last character. Example: "  Ann \n"
        // ends with st=2 and end=4, giving "Ann".
        var st = 0
        var end = value.length - 1
        var leadingCharacterMatched = false

        while (st <= end) {
            val index = if (leadingCharacterMatched) end else st
            val matchedToken = value[index].let { ch -> ch <= ' ' }
            if (leadingCharacterMatched) {
                if (matchedToken) {
                    end--
                } else {
                    break
                }
            } else if (matchedToken) {
                st++
            } else {
                leadingCharacterMatched = true
            }
        }
        // An empty or all-blank field leaves st at end + 1, so the result is an empty string.
        return value.subSequence(st, end + 1).toString()
    }

    fun setPlayer(player: Player) {
        binding.teamName.setText(player.name)
    }

    companion object {

        const val maxLines = 8
    }
}
