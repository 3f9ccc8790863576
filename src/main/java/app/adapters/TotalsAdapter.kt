/*
 * Lists per-opponent stats and tells each row whether any draws occurred across the whole list.
 * Assigning items recomputes the draw total, and every holder receives total > 0.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OpponentRecordBinding
import game.ranking.OpponentStats

class TotalsAdapter : RecyclerView.Adapter<ScoreRowViewHolder>() {

    var items: List<OpponentStats>? = null
        set(items) {
            field = items
            // For example, draws of 0, 2 and 1 give a total of 3, so every row is bound with true.
            // A null list or all zeros gives false.
            var total = 0
            if (items != null) {
                for (playerStats in items) {
                    total += playerStats.draws
                }
            }
            this.total = total
        }
    private var total = 0

    
    override fun onBindViewHolder(holder: ScoreRowViewHolder, position: Int) {
        val playerScore: OpponentStats? = items?.getOrNull(position)
        if (playerScore != null) {
            holder.bind(playerScore, total > 0)
        }
    }

    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreRowViewHolder {
        val binding: OpponentRecordBinding = getOpponentScoreBinding(parent)
        return ScoreRowViewHolder(binding)
    }

    private fun getOpponentScoreBinding(parent: ViewGroup): OpponentRecordBinding {
        val inflater = LayoutInflater.from(parent.context)
        return OpponentRecordBinding.inflate(inflater, parent, false)
    }

    
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

}
