/*
 * Shows each game player's name and score in its own cell. Callers replace items, and positions
 * out of range are skipped when binding.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.game2.GamePlayer2
import app.ui.binding.PlayerScoreCellBinding

class GamePlayerAdapter : RecyclerView.Adapter<GamePlayerViewHolder>() {

    /**
     * Starts empty, so the count is zero until callers assign a list.
     */
    var items: List<GamePlayer2> = ArrayList()

    
    override fun onBindViewHolder(holder: GamePlayerViewHolder, position: Int) {
        items.getOrNull(position)?.let { gamePlayer2 ->
            holder.bind(gamePlayer2)
        }
    }

    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamePlayerViewHolder {
        return GamePlayerViewHolder(
            PlayerScoreCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    
    override fun getItemCount(): Int {
        return items.size
    }
}
