/*
 * Lists the opponents of a match, one score cell each. Callers replace items; it starts empty, and
 * positions past its end are skipped when binding.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PlayerScoreAgainstOpponentBinding
import game.ranking.MatchOpponent

class ScoreAdapter : RecyclerView.Adapter<ScoreViewHolder>() {

    var items: List<MatchOpponent> = ArrayList()

    
    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
        items.getOrNull(position)?.let { matchOpponent ->
            holder.bind(matchOpponent)
        }
    }

    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder {
        val binding: PlayerScoreAgainstOpponentBinding = getPlayerScoreAgainstOpponentBinding(parent)
        // Each holder gets a fresh cell inflated against the parent but not attached, leaving
        // attachment to RecyclerView.
        return ScoreViewHolder(binding = binding)
    }

    private fun getPlayerScoreAgainstOpponentBinding(parent: ViewGroup): PlayerScoreAgainstOpponentBinding {
        val inflater = LayoutInflater.from(parent.context)
        return PlayerScoreAgainstOpponentBinding.inflate(inflater, parent, false)
    }

    
    override fun getItemCount(): Int {
        return items.size
    }

}
