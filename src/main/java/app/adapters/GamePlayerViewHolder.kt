package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.game2.GamePlayer2
import app.ui.binding.PlayerScoreCellBinding

class GamePlayerViewHolder(private val binding: PlayerScoreCellBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(gamePlayer: GamePlayer2) {
        // A null player sets null text on the name view.
        binding.playerName.text = gamePlayer.player?.getPlayerNameBigFirstLetter()
        // The score is shown as its plain toString form.
        binding.playerScore.text = gamePlayer.score.toString()
    }
}
