/*
 * Shows player score rows for one room, binding each holder with both the room and the player at
 * its position. Callers fill the player list through getGamePlayers and set the room through
 * setRoom. Neither path notifies the RecyclerView, so the caller must trigger a refresh after
 * changing either one.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.game2.GamePlayer2
import app.room2.IdEntityPair
import app.ui.binding.PlayerScoreCellBinding

class GamePlayerAdapter2: RecyclerView.Adapter<GamePlayerViewHolder>() {

    private var room: IdEntityPair<*>? = null
    private val gamePlayers = ArrayList<GamePlayer2>()

    /**
     * This returns the backing list itself, so edits made through it directly change what
     * getItemCount reports.
     */
    fun getGamePlayers(): MutableList<GamePlayer2> {
        return gamePlayers
    }

    /**
     * bindPlayer is skipped entirely when the room is null or the position has no player.
     */
    fun bindHolder(holder: GamePlayerViewHolder, position: Int) {
        gamePlayers.getOrNull(position)?.let { player ->
            room?.let { room ->
                holder.bindPlayer(room, player)
            }
        }
    }

    override fun onBindViewHolder(holder: GamePlayerViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamePlayerViewHolder {
        return GamePlayerViewHolder(
            PlayerScoreCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    fun setRoom(room: IdEntityPair<*>?) {
        this.room = room
    }

    override fun getItemCount(): Int = gamePlayers.size
}
