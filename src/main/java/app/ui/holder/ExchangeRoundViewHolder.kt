/*
 * Shows an exchange round. After the base binding, the pass label shows a plural count of
 * exchanged tiles, or its layout text when the count is zero or less.
 */
package app.ui.holder

import androidx.appcompat.widget.AppCompatTextView
import app.game2.GamePlayer2
import app.game2.ScrabbleRound
import app.ui.binding.PlayerRoundPassBinding
import net.weltanex.scrabbleassistant.R

class ExchangeRoundViewHolder(private val binding: PlayerRoundPassBinding) :
    BaseRoundViewHolder(binding.root) {
    private val roundScoreView: AppCompatTextView = binding.roundScore
    /**
     * The layout text is captured once at construction, so a recycled holder that showed a count
     * can restore it.
     */
    private val passText: CharSequence = binding.pass.text

    override fun bind(round: ScrabbleRound, gamePlayer: GamePlayer2?, turn: Int) {
        super.bind(round, gamePlayer, turn)
        // With no tiles counted, the pass label shows its original pass text and no count is shown.
        if (round.tilesCount > 0) {
            // For example, tilesCount 3 picks the plural form for 3 and formats 3 into it.
            binding.pass.text = binding.root.resources.getQuantityString(
                R.plurals.letters_count_exchange,
                round.tilesCount,
                round.tilesCount
            )
        } else {
            binding.pass.text = passText
        }
    }

    override fun getScoreView(): AppCompatTextView {
        return roundScoreView
    }
}
