/*
 * Shows the tiles of a round as tile views. After the base binding, the container is emptied and
 * gets one view per tile in tileList. The style of the view depends on whether the round scored
 * above zero, and the letter data comes from the frequency table for the round's language.
 */
package app.ui.holder

import androidx.appcompat.widget.AppCompatTextView
import app.tiles2.LetterFrequencyTables
import app.ui.binding.RoundScoreBinding
import app.game2.GamePlayer2
import app.game2.ScrabbleRound
import net.weltanex.belotescore.ui.custom.tile.ATileView
import net.weltanex.belotescore.ui.custom.tile.RemainingOpponentTileView
import net.weltanex.belotescore.ui.custom.tile.RemainingTileView

class RoundTilesViewHolder(private val binding: RoundScoreBinding) :
    BaseRoundViewHolder(binding.root) {
    private val roundScoreView: AppCompatTextView = binding.roundScore

    /**
     *
     * @param round the round, holding tiles and score
     */
    override fun bind(round: ScrabbleRound, gamePlayer: GamePlayer2?, turn: Int) {
        super.bind(round, gamePlayer, turn)
        // Clearing is needed because holders are recycled. Without it, tiles from an earlier round
        // would stay.
        binding.roundTiles.removeAllViews()
        val map = LetterFrequencyTables.tileMapFor(round.eScrabbleLanguage)
        round.tileList?.forEach {
            // A positive score picks the opponent tile style. A score of zero or below picks the
            // plain remaining-tile style.
            val view: ATileView = if (round.score > 0) {
                RemainingOpponentTileView(binding.root.context)
            } else {
                RemainingTileView(binding.root.context)
            }
            // A tile missing from the table still adds an empty view.
            map[it]?.let { letterCount -> view.setTile(letterCount) }
            binding.roundTiles.addView(view)
        }
    }

    override fun getScoreView(): AppCompatTextView {
        return roundScoreView
    }
}
