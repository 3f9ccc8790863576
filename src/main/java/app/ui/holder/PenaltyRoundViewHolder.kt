/*
 * Shows a round where the player ran over time. After the base binding, the overtime label gets
 * the penalty text, three non-breaking spaces and the overrun as minutes and seconds. The overrun
 * comes from the player's remainingTimeOnPause. A null player or a null time sets the label to
 * null.
 */
package app.ui.holder

import androidx.appcompat.widget.AppCompatTextView
import app.game2.GamePlayer2
import app.game2.ScrabbleRound
import app.ui.binding.PlayerRoundOvertimeBinding
import app.util2.toSpanned
import net.weltanex.scrabbleassistant.R

class PenaltyRoundViewHolder(private val binding: PlayerRoundOvertimeBinding) :
    BaseRoundViewHolder(binding.root) {
    private val roundScoreView: AppCompatTextView = binding.roundScore

    override fun bind(round: ScrabbleRound, gamePlayer: GamePlayer2?, turn: Int) {
        super.bind(round, gamePlayer, turn)
        binding.overtime.text =
            gamePlayer?.remainingTimeOnPause?.toLong()?.let { milliseconds: Long ->
                var seconds: Long = -milliseconds / 1000
                val minutes: Long = (seconds - seconds % 60) / 60
                seconds %= 60
                // The text holds &nbsp; HTML entities, so it goes through toSpanned before
                // display.
                val text: String =
                    itemView.resources.getString(R.string.overtime_penalty) + "&nbsp;&nbsp;&nbsp;" + minutes + "m" + seconds + "s"
                text.toSpanned()
            }
    }

    override fun getScoreView(): AppCompatTextView {
        return roundScoreView
    }
}
