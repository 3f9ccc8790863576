package app.ui.holder

import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.PlayerManualInputBinding

/**
 * Round cell that only shows the score of the round.
 */
class RoundScoreViewHolder(binding: PlayerManualInputBinding) :
    BaseRoundViewHolder(binding.root) {

    /**
     * Handed out through getScoreView as the view for the round score.
     */
    private val roundScoreView: AppCompatTextView = binding.roundScore

    override fun getScoreView(): AppCompatTextView {
        return roundScoreView
    }
}
