/*
 * Binds one player's leftover tiles: the name, a small tile view per letter count and the tiles'
 * point total shown as a negative score. A tap on the row passes the player to the callback.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.tiles2.LetterFrequencyTables
import app.ui.binding.RemainingTilesCellBinding
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.ui.custom.tile.SmallTileView
import app.jallalor.PlayerTiles

class TilesHolder(private val binding: RemainingTilesCellBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(remainingTiles: PlayerTiles, playerSelectionCallBack: (Player) -> Unit) {
        // The listener is replaced on every bind so a recycled row reports its current player.
        // Rows with no player ignore taps.
        itemView.setOnClickListener {
            remainingTiles.gamePlayer.player?.let { player ->
                playerSelectionCallBack.invoke(player)
            }
        }
        binding.playerName.text = remainingTiles.gamePlayer.player?.name
        // Old tile views are cleared before adding, so rebinding shows only this player's tiles.
        binding.remainingTiles.removeAllViews()
        remainingTiles.tiles.forEach { letterCount ->
            binding.remainingTiles.addView(
                SmallTileView(itemView.context).also {
                    it.setTile(letterCount)
                }
            )
        }
        // The points are negated for display: a total of 12 shows as "-12", and an empty tile list
        // shows whatever totalPoints returns for it, negated.
        binding.scoreDiff.text = (-LetterFrequencyTables.totalPoints(remainingTiles.tiles)).toString()
    }
}
