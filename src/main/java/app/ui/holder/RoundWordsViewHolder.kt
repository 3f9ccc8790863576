/*
 * Cell for one round: its score, each placed word as a WordView with vertical margins, the
 * player's name, and a plural count of the round's tiles. bind empties the word container first,
 * so a recycled cell shows only the current round.
 */
package app.ui.holder

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.game2.PlacedWord
import app.game2.ScrabbleRound
import app.ui.binding.BestMoveCellBinding
import net.weltanex.belotescore.ui.custom.WordView
import net.weltanex.scrabbleassistant.R

class RoundWordsViewHolder(private val binding: BestMoveCellBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context = itemView.context

    fun bind(round: ScrabbleRound) {
        binding.score.text = round.score.toString()
        // The dimension is converted to pixels and truncated on each bind. It is applied as the
        // top and bottom margin, so two words in a row are separated by twice this value.
        val wordSeparation: Int = context.resources.getDimension(R.dimen.contextual_very_very_small_margin).toInt()
        binding.words.removeAllViews()
        round.roundWordList?.forEach { roundWord: PlacedWord ->
            val parent: ViewGroup = binding.words
            val wordView = WordView(context)
            wordView.populate(roundWord.wordLetters, round.eScrabbleLanguage)
            val params = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, wordSeparation, 0, wordSeparation)
            wordView.layoutParams = params
            parent.addView(wordView)
        }
        // A null player sets null, which the text view shows as empty.
        binding.playerName.text = round.player?.name
        // A null tile list counts as 0 and selects the zero plural form. For example, 7 tiles
        // select the form for 7 and format 7 into it.
        val lettersCount: Int = round.tileList?.size ?: 0
        binding.lettersCount.text = context.resources.getQuantityString(R.plurals.letters_count, lettersCount, lettersCount)
    }
}
