/*
 * Shows a result against one opponent and bolds the higher of the two numbers, or both numbers on
 * a tie. The left number is item.id, and the comparisons below treat id as the player's side
 * against item.score.
 */
package app.adapters

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PlayerScoreAgainstOpponentBinding
import game.ranking.MatchOpponent

class ScoreViewHolder(private val binding: PlayerScoreAgainstOpponentBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MatchOpponent) {
        binding.playerScore.text = item.id.toString()
        binding.opponentPlayerScore.text = item.score.toString()
        binding.opponentName.text = item.opponentName
        // For example, id 5 against score 3 bolds only the left number, and 3 against 3 bolds
        // both. Each branch sets both typefaces so a recycled cell keeps no weight from its
        // earlier row.
        if (item.id > item.score) {
            binding.playerScore.typeface =
                Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            binding.opponentPlayerScore.typeface =
                Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        } else if (item.id < item.score) {
            binding.playerScore.typeface =
                Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
            binding.opponentPlayerScore.typeface =
                Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        } else {
            binding.playerScore.typeface =
                Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            binding.opponentPlayerScore.typeface =
                Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        }
    }
}
