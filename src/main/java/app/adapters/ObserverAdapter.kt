/*
 * Lists GamesObserver entries, and each row can remove that observer's access through the callback
 * given at construction. The list is a public mutable field, so callers change it directly and
 * must notify the adapter themselves, since nothing here does.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FollowersRightsCellBinding
import net.weltanex.belotescore.data.models.GamesObserver

class ObserverAdapter(private val onRemoveAccess: (GamesObserver) -> Unit)
    : RecyclerView.Adapter<ObserverViewHolder>() {

    val observers: MutableList<GamesObserver> = ArrayList()

    override fun onBindViewHolder(holder: ObserverViewHolder, position: Int) {
        // A position beyond the list leaves the holder unbound.
        observers.getOrNull(position)?.let {
            holder.bindObserver(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObserverViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FollowersRightsCellBinding.inflateAttached(
            inflater,
            parent,
            false
        )
        return ObserverViewHolder(binding, onRemoveAccess)
    }

    override fun getItemCount(): Int {
        return observers.size
    }
}
