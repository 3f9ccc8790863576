package app.adapters

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FollowingPlayerRequestCellBinding

class AllowedPlayerHolder(
    private val binding: FollowingPlayerRequestCellBinding,
    private val onItemClicked: ((AllowedPlayer?) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    private fun onCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // This changes the shared AllowedPlayer in place, so the adapter's list shows the toggle.
        allowedPlayer?.allowed = isChecked
        if (onItemClicked != null) {
            onItemClicked.invoke(allowedPlayer)
        }
    }

    private var allowedPlayer: AllowedPlayer? = null

    init {
        // The listener is attached once and stays across binds.
        binding.player.setOnCheckedChangeListener(::onCheckChanged)
    }

    fun bind(allowedPlayer: AllowedPlayer) {
        // Assigned before isChecked, so a checked-state change during binding updates this new
        // item and calls onItemClicked for it.
        this.allowedPlayer = allowedPlayer
        binding.player.isChecked = allowedPlayer.allowed
        binding.player.text = allowedPlayer.player.playerName
    }
}
