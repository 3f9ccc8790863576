package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.game2.GamePlayer2
import app.room2.IdEntityPair
import app.ui.binding.CellGamePlayerBinding

class GamePlayerViewHolder(
    private val binding: CellGamePlayerBinding
): RecyclerView.ViewHolder(binding.root) {

    private var room: IdEntityPair? = null

    /**
     * The room is kept on the holder. Only the player name is drawn, and a null player gives an
     * empty name.
     */
    fun bindPlayer(room: IdEntityPair, gamePlayer: GamePlayer2) {
        this.room = room

        binding.playerName.text = gamePlayer.player?.playerName
    }
}
