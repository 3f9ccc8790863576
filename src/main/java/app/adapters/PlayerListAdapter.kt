/*
 * Lists players and updates the rows through DiffUtil. Each bind also applies the adapter-wide
 * enabled flag to the holder.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CellPlayerBinding
import app.ui.holder.PlayerViewHolder
import net.weltanex.belotescore.data.models.Player

class PlayerListAdapter: RecyclerView.Adapter<PlayerViewHolder>() {

    private var players = mutableListOf<Player>()
    /**
     * The flag starts false, so rows are bound as disabled until setEnabled(true) is called.
     */
    private var enabled = false

    /**
     * Whether tapping a player opens its statistics.
     */
    fun setEnabled(enabled: Boolean) {
        // Nothing is notified here, so visible rows keep their old state until they are bound
        // again.
        this.enabled = enabled
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    fun bindHolder(holder: PlayerViewHolder, position: Int) {
        players.getOrNull(position)?.let { holder.bindPlayer(it) }
        // The flag is applied even when the position has no player.
        holder.setEnabled(enabled)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        return PlayerViewHolder(
            CellPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun setPlayers(newPlayers: List<Player>) {
        // The diff runs before players is cleared because the callback compares against this same
        // list. Clearing first would diff against an empty list.
        val result = DiffUtil.calculateDiff(PlayerDiffCallback(players, newPlayers))
        players.clear()
        players.addAll(newPlayers)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = players.size

    /**
     * The id is the player's id when present, and otherwise the position itself.
     */
    override fun getItemId(position: Int): Long = players.getOrNull(position)?.playerId?.toLong() ?: position.toLong()
}
