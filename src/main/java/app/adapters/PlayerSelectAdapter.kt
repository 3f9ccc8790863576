/*
 * Lists players for a single choice, and each holder gets this adapter as its PositionSelector so
 * it can set selectedIndex. The setter redraws every row. -1 means nothing is selected, and
 * getSelectedPlayer then returns null.
 */
package app.adapters

import adapters.PositionSelector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PlayerSelectorBinding
import app.ui.holder.PlayerSelectHolder
import net.weltanex.belotescore.data.models.Player

class PlayerSelectAdapter : RecyclerView.Adapter<PlayerSelectHolder>(), PositionSelector {

    private val players = ArrayList<Player>()
    override var selectedIndex: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: PlayerSelectHolder, position: Int) {
        players.getOrNull(position)?.let { holder.bind(it, position) }
    }

    /**
     * This does not notify the adapter; callers must refresh it, or the next selectedIndex change
     * will.
     */
    fun updatePlayers(players: List<Player>) {
        this.players.clear()
        this.players.addAll(players)
    }

    /**
     * This is also null when an old index lies past the end of a list that updatePlayers has
     * shortened.
     */
    fun getSelectedPlayer() = players.getOrNull(selectedIndex)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerSelectHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PlayerSelectorBinding.inflate(inflater, parent, false)
        return PlayerSelectHolder(binding, this)
    }

    override fun getItemCount(): Int {
        return players.size
    }
}
