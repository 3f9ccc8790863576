/*
 * Shows a recent remote room with its players and the time since its last change. Tapping the cell
 * opens RemoteScoreBoardActivity with the room id and player count as extras.
 */
package app.ui.holder

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GamePlayerAdapter2
import app.ui.binding.RecentRoomCellBinding
import net.weltanex.belotescore.data.firestore.FSRoom
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity
import app.room2.IdEntityPair
import app.ui.util.formatRelativeTime

class RoomViewHolder(private val binding: RecentRoomCellBinding): RecyclerView.ViewHolder(binding.root) {

    private var room: IdEntityPair<FSRoom>? = null

    init {
        binding.historyCell.setOnClickListener{ view ->
            this.room?.let { entry ->
                val intent = Intent(binding.root.context, RemoteScoreBoardActivity::class.java)
                intent.putExtra("REMOTE_ROOM_ID", entry.id)
                intent.putExtra("PLAYER_COUNT", entry.entity.game?.playerCount)
                binding.root.context?.startActivity(intent)
            }
        }
    }

    fun bindRoom(entry: IdEntityPair<FSRoom>) {
        this.room = entry
        // Each bind makes a new GamePlayerAdapter2, so a recycled row never reuses the adapter of
        // its previous room.
        with(GamePlayerAdapter2()) {
            binding.players.adapter = this
            // Layout suppression stops the nested list from laying out or scrolling on its own.
            binding.players.suppressLayout(true)
            setRoom(entry)
            // Without a timestamp the text is set to null and shows nothing.
            binding.startedSince.text = entry.entity.modificationTimestamp?.toDate()?.let {
                it.formatRelativeTime(
                    binding.root.resources
                )
            }
            // The player list is replaced only when the room has a game with players; otherwise
            // the adapter keeps what setRoom put there.
            entry.entity.game?.gamePlayerList?.let { gamePlayers ->
                getGamePlayers().clear()
                getGamePlayers().addAll(gamePlayers)
            }
            notifyDataSetChanged()
        }
    }

}
