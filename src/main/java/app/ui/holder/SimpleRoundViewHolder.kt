/*
 * The plainest round row: it only supplies its score view, so the base class fills in the score
 * and row shading.
 */
package app.ui.holder

import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.PlayerRoundFailedChallengePassBinding

class SimpleRoundViewHolder(
    binding: PlayerRoundFailedChallengePassBinding
) : BaseRoundViewHolder(binding.root) {

    private val scoreView = binding.roundScore
    override fun getScoreView(): AppCompatTextView? {
        return scoreView
    }
}
