/*
 * Lists each player's remaining tiles and lets the user edit one player's tiles through a
 * selection dialog. Binding a row gives the holder a callback. When it fires with a player, the
 * adapter finds the hosting AppCompatActivity from its context and collects the tiles already held
 * by every other row. It then opens RemainingTilesSelectionFragment for that player and game with
 * those tiles. The chosen tiles replace the row's tiles in place, and only that row is redrawn.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.jallalor.PlayerTiles
import app.ui.binding.RemainingTilesCellBinding
import app.ui.holder.TilesHolder
import app.util2.findAppCompatActivity
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.ui.fragment.remainingtilesselection.RemainingTilesSelectionFragment

class RemainingTilesAdapter(private val context: Context, private val game: Game) :
    RecyclerView.Adapter<TilesHolder>() {

    var items: List<PlayerTiles>? = null

    
    override fun onBindViewHolder(holder: TilesHolder, position: Int) {
        items?.get(position)?.let { playerTiles ->
            holder.bind(playerTiles, {
                // The position captured at bind time is used when the dialog returns, so rows must
                // not be reordered while the dialog is open.
                showTilesDialog(position = position, player = it)
            })
        }
    }

    private fun showTilesDialog(position: Int, player: Player) {
        // If findAppCompatActivity returns null, no dialog is shown.
        context.findAppCompatActivity()?.let { activity ->
            val fragmentManager: FragmentManager = activity.supportFragmentManager ?: return@let
            // Tiles already assigned to the other players; the selected player's own tiles are left out
            val previousTiles =
                items?.flatMapIndexed { index, playerTiles ->
                    if (index == position) {
                        // With three rows and position 1, previousTiles is row 0's tiles followed
                        // by row 2's.
                        emptyList()
                    } else {
                        playerTiles.tiles
                    }
                }
            RemainingTilesSelectionFragment.newInstance(player, game).show(
                fragmentManager, "remaining_tiles_selection", previousTiles
            ) { tiles ->
                items?.get(position)?.tiles = tiles
                // Redraws only the edited row, which rebinds from its updated tiles.
                notifyItemChanged(position)
            }
        }
    }

    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TilesHolder {
        val binding: RemainingTilesCellBinding = getRemainingTilesCellBinding(parent)
        return TilesHolder(binding)
    }

    
    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return when (val current = this.items) {
            null -> {
                0
            }

            else -> {
                current.size
            }
        }
    }

    companion object {
        private fun getRemainingTilesCellBinding(parent: ViewGroup): RemainingTilesCellBinding {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RemainingTilesCellBinding.inflate(
                inflater, parent, false
            )
            return binding
        }
    }
}
