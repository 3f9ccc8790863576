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
        // The listener is attached here and set again after each bind.
        binding.player.setOnCheckedChangeListener(::onCheckChanged)
    }

    fun bind(allowedPlayer: AllowedPlayer) {
        // Assigned before isChecked; the listener is detached while isChecked is set, so
        // binding does not call onItemClicked.
        this.allowedPlayer = allowedPlayer
        binding.player.setOnCheckedChangeListener(null)
        binding.player.isChecked = allowedPlayer.allowed
        binding.player.setOnCheckedChangeListener(::onCheckChanged)
        binding.player.text = allowedPlayer.player.playerName
    }
}
