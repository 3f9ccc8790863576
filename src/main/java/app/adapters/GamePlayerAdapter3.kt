/*
 * Shows a game's players in a draggable list and tells a listener when a row's drag handle is
 * pressed, handing it that row's holder. Items come from the DraggableAdapter base, and a position
 * with no item leaves the row unbound.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import app.recycler.DraggableAdapter
import app.recycler.ViewHolderBinder
import app.ui.binding.ScrabblePlayerInputBinding
import app.ui.holder.GamePlayerViewHolder
import net.weltanex.belotescore.data.models.GamePlayer

class GamePlayerAdapter3(private val listener: ViewHolderBinder?) : DraggableAdapter<GamePlayer>() {

    override fun onBindViewHolder(holder: DraggableAdapter.DraggableViewHolder, position: Int) {
        items?.getOrNull(position)?.let {
            holder.bind(it)
        }
        // Notify the listener as soon as the handle is pressed
        holder.handle?. setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                listener?.bindViewHolder(holder)
            }
            // Returning false leaves the touch unconsumed, so the handle's own touch handling
            // still receives the event.
            false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraggableAdapter.DraggableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ScrabblePlayerInputBinding.inflate(inflater, parent, false)
        return GamePlayerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
