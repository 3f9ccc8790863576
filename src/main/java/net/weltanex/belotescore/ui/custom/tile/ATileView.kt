/*
 * Base for tile views. Each subclass supplies a letter view and an optional value view, and
 * setTile writes a tile into them. A subclass with a null value view shows the letter only. Blank
 * tiles are wrapped in angle brackets, coloured and drawn in a condensed font.
 */
package net.weltanex.belotescore.ui.custom.tile

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.jallalor.BoardRenderer
import app.tiles2.LetterCount
import net.weltanex.scrabbleassistant.R

abstract class ATileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract val letterView: AppCompatTextView?
    abstract val valueView: AppCompatTextView?

    fun setTile(tile: LetterCount, isBlank: Boolean = false) {
        val letter = tile.letter

        // For a blank tile with a non-space letter, the letter is wrapped in angle brackets. A
        // blank space is left unwrapped.
        val maybeWrappedLetter =
            if (isBlank && letter != " ") BoardRenderer.wrap(letter, "\u27e8", "\u27e9") else letter

        letterView?.text = maybeWrappedLetter
        // With zero or negative points the value is cleared and its view is GONE, so it takes no
        // room in the layout.
        valueView?.text = if (tile.points > 0) tile.points.toString() else ""
        valueView?.visibility = if (tile.points > 0) VISIBLE else GONE

        if (isBlank) {
            letterView?.setTextColor(ContextCompat.getColor(context, R.color.blank_tile_text_color))
        }

        // Condensed for blanks, so the wrapped letter with its two brackets fits in the tile.
        letterView?.typeface =
            Typeface.create(if (isBlank) "sans-serif-condensed" else "sans-serif", Typeface.NORMAL)
    }
}
