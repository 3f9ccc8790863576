/*
 * Binds a player's name and score difference into a manual-input row at game end, and reports a
 * tap on the row to the callback.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EndGameManualInputCellBinding
import net.weltanex.belotescore.data.models.Player
import app.jallalor.PlayerScore

class PlayerHolder(private val binding: EndGameManualInputCellBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PlayerScore, playerSelectionCallBack: (Player) -> Unit) {
        itemView.setOnClickListener {
            // The callback is skipped when the entry has no player, and in that case the name text
            // is set to null.
            item.player.player?.let { player ->
                playerSelectionCallBack.invoke(player)
            }
        }
        binding.playerName.text = item.player.player?.name
        binding.scoreDiff.text = item.score.toString()
    }
}
