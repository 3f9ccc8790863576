/*
 * RecyclerView adapter showing rooms as id-and-FSRoom pairs, each bound by a RoomViewHolder.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.room2.IdEntityPair
import app.ui.binding.RecentRoomCellBinding
import app.ui.holder.RoomViewHolder
import net.weltanex.belotescore.data.firestore.FSRoom

class RoomListAdapter : RecyclerView.Adapter<RoomViewHolder>() {

    private val rooms: MutableList<IdEntityPair<FSRoom>> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        return RoomViewHolder(
            RecentRoomCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        rooms.getOrNull(position)?.let(holder::bindRoom)
    }

    /**
     * Replaces the contents without notifying the adapter; rows change only when the caller
     * notifies it.
     */
    fun setRooms(rooms: List<IdEntityPair<FSRoom>>) {
        this.rooms.clear()
        this.rooms.addAll(rooms)
    }

    override fun getItemCount(): Int = rooms.size

    /**
     * Uses the room's game id; if the index, entity, game or gameId is missing, the position is
     * used instead.
     */
    override fun getItemId(position: Int): Long =
        rooms.getOrNull(position)?.entity
            ?.game
            ?.gameId
            ?.toLong()
            ?: position.toLong()
}
