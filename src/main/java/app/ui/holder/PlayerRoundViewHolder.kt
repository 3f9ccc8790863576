/*
 * Row of a game's player list. It shows the player's name, or an empty name when no player is
 * linked, and the score. bind casts its item to GamePlayer2.
 */
package app.ui.holder

import app.game2.GamePlayer2
import app.ui.binding.CellGameHistoryPlayerBinding

class PlayerRoundViewHolder(private val binding: CellGameHistoryPlayerBinding) :
    BindableViewHolder(binding.root) {
    private var currentItem: GamePlayer2? = null

    override fun bind(item: Any?) {
        bindItem(item as GamePlayer2)
    }

    fun bindItem(item: GamePlayer2) {
        currentItem = item
        val name = item.player?.name ?: ""
        binding.playerName.text = name
        binding.playerScore.text = item.score.toString()
    }


}
