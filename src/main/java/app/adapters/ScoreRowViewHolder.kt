/*
 * Fills one row with an opponent's name and win, draw and loss counts.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OpponentRecordBinding
import game.ranking.OpponentStats

class ScoreRowViewHolder(private val binding: OpponentRecordBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(stats: OpponentStats, showRecord: Boolean) {
        binding.opponentName.text = stats.opponentName
        binding.victoriesCount.text = stats.wins.toString()
        // showRecord controls only the draws column; GONE removes its space, and wins and losses
        // are always shown.
        if (showRecord) {
            binding.tiesCount.text = stats.draws.toString()
            binding.tiesCount.visibility = View.VISIBLE
        } else {
            binding.tiesCount.visibility = View.GONE
        }
        binding.defeatsCount.text = stats.losses.toString()
    }
}
