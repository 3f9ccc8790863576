/*
 * bind shows getPlayerNameBigFirstLetter and the score. bindPlayer shows playerName and keeps the
 * room pair, but leaves the score text from any earlier bind in place.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.game2.GamePlayer2
import app.room2.IdEntityPair
import app.ui.binding.PlayerScoreCellBinding

class GamePlayerViewHolder(private val binding: PlayerScoreCellBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(gamePlayer: GamePlayer2) {
        binding.playerName.text = gamePlayer.player?.getPlayerNameBigFirstLetter()
        binding.playerScore.text = gamePlayer.score.toString()
    }

    private var room: IdEntityPair<*>? = null

    fun bindPlayer(room: IdEntityPair<*>, gamePlayer: GamePlayer2) {
        this.room = room

        binding.playerName.text = gamePlayer.player?.playerName
    }
}
