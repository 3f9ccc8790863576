/*
 * Shows one selectable player name and tells the shared PositionSelector which position was
 * tapped.
 */
package app.ui.holder

import adapters.PositionSelector
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PlayerSelectorBinding
import net.weltanex.belotescore.data.models.Player

class PlayerSelectHolder(private val binding: PlayerSelectorBinding, private val selectablePosition: PositionSelector) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // Limits the name to one line and ends long names with an ellipsis.
        binding.playerToSelect.maxLines = 1
        binding.playerToSelect.ellipsize = TextUtils.TruncateAt.END
    }

    fun bind(player: Player, position: Int) {
        binding.playerToSelect.text = player.name
        // The row is marked selected only when its position equals the selector's current
        // selectedPosition. A tap passes the position given at bind time.
        binding.playerToSelect.isSelected = position == selectablePosition.selectedPosition
        binding.playerToSelect.setOnClickListener {
            selectablePosition.select(position)
        }
    }
}
