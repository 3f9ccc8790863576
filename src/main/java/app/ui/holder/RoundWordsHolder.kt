/*
 * Shows a round's score and its words, with every word drawn as a penalty, for the
 * successful-challenge round layout.
 */
package app.ui.holder

import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.RoundSuccessfulChallengeBinding
import app.game2.GamePlayer2
import app.game2.ScrabbleRound
import net.weltanex.belotescore.ui.custom.WordView

class RoundWordsHolder(private val binding: RoundSuccessfulChallengeBinding) : BaseRoundViewHolder(binding.root) {
    private val roundScoreView = binding.roundScore
    override fun bind(round: ScrabbleRound, gamePlayer: GamePlayer2?, position: Int) {
        // The base bind runs first, and it can reach this layout's score view through
        // getScoreView.
        super.bind(round, gamePlayer, position)
        // Clearing the container first keeps a recycled row from showing the words of an earlier
        // round. A null word list leaves it empty.
        binding.roundWords.removeAllViews()
        round.roundWordList?.forEach { word ->
            binding.roundWords.addView(
                WordView(binding.root.context).also {
                    it.populate(word.wordLetters, round.eScrabbleLanguage, penalty = true)
                }
            )
        }
    }

    override fun getScoreView(): AppCompatTextView = roundScoreView
}
