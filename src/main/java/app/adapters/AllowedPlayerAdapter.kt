/*
 * Shows a list of AllowedPlayer rows in a RecyclerView, one inflated request cell per row. Each
 * holder is given a lambda that forwards to the constructor's onItemClick, so a toggle in any row
 * reaches the same callback. Callers fill items directly and must notify the adapter of changes
 * themselves.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FollowingPlayerRequestCellBinding

class AllowedPlayerAdapter(private val onItemClick: (AllowedPlayer?) -> Unit) :
    RecyclerView.Adapter<AllowedPlayerHolder>() {

    private fun onItemClicked(adapter: AllowedPlayerAdapter, allowedPlayer: AllowedPlayer?) {
        adapter.onItemClick.invoke(allowedPlayer)
    }

    val items: MutableList<AllowedPlayer> = ArrayList()

    
    /**
     * A position past the end of items binds nothing instead of throwing.
     */
    override fun onBindViewHolder(holder: AllowedPlayerHolder, position: Int) {
        items.getOrNull(position)?.let { allowedPlayer ->
            holder.bind(allowedPlayer)
        }
    }

    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllowedPlayerHolder {
        val binding: FollowingPlayerRequestCellBinding = getRemainingTilesCellBinding(parent)
        // Passing this adapter and the holder's AllowedPlayer through onItemClicked sends every
        // row's change to the single onItemClick lambda.
        return AllowedPlayerHolder(binding = binding, onItemClicked = { onItemClicked(this, it) })
    }

    
    override fun getItemCount(): Int {
        return items.size
    }

    private fun getRemainingTilesCellBinding(parent: ViewGroup): FollowingPlayerRequestCellBinding {
        val inflater = LayoutInflater.from(parent.context)
        val binding: FollowingPlayerRequestCellBinding =
            FollowingPlayerRequestCellBinding.inflateAttached(inflater, parent, false)
        return binding
    }
}
