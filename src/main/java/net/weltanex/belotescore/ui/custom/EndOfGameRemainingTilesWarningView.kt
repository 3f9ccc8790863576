/*
 * Warns at game end about unused tiles, with a plural message of their total and the end-of-game
 * question, and shows one tile view per tile.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.CustomEndOfGameRemainingTilesWarningBinding
import app.tiles2.RemainingTile
import net.weltanex.belotescore.ui.custom.tile.MediumTileView
import net.weltanex.scrabbleassistant.R

class EndOfGameRemainingTilesWarningView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : EndOfGameRemainingTilesWarningViewBase(context, attrs, defStyleAttr) {

    private val binding: CustomEndOfGameRemainingTilesWarningBinding = CustomEndOfGameRemainingTilesWarningBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun showRemainingTiles(remainingLangTiles: List<RemainingTile>) {
        // A null count adds nothing, so counts of 2, null and 3 give a total of 5.
        val total = remainingLangTiles.sumOf { it.count ?: 0 }

        // The total selects the plural form and also fills the number into the text.
        val unusedLetterText = resources.getQuantityString(R.plurals.n_unused_letters, total, total)

        binding.message.text = "$unusedLetterText.\n${resources.getString(R.string.end_of_the_game_question)}"

        for (d in remainingLangTiles) {
            val i = d.count
            if (i != null) {
                // Adds one tile view per unit of count, so a count of 3 shows three copies and a
                // count of 0 shows none. Views are appended, so a repeated call adds more tiles.
                for (j in 0..<i) {
                    binding.remainingTiles.addView(MediumTileView(context).apply {
                        setTile(d.langTile)
                    })
                }
            }
        }

    }

}
