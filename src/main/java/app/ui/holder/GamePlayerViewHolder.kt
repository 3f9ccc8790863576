/*
 * Draggable row that shows a player's name. bind casts its item to GamePlayer, and bindPlayer
 * writes the name.
 */
package app.ui.holder

import android.view.View
import app.recycler.DraggableAdapter
import app.ui.binding.ScrabblePlayerInputBinding
import net.weltanex.belotescore.data.models.GamePlayer

class GamePlayerViewHolder(private val binding: ScrabblePlayerInputBinding) : DraggableAdapter.DraggableViewHolder(binding.root) {
    /**
     * The drag handle is the top of itemView's hierarchy as read once at construction, not a child
     * view.
     */
    private val handleView: View = itemView.rootView

    override val handle: View
        get() = handleView

    override fun bind(item: Any) {
        val player = item as GamePlayer
        bindPlayer(player)
    }

    fun bindPlayer(item: GamePlayer) {
        binding.playerName.text = item.name
    }
}
