/*
 * Binds a FollowingPlayer into a cell: the base holder does the shared follow setup with the close
 * container, then the display name fills accessCode.
 */
package app.adapters

import app.model2.FollowingPlayer
import app.ui.binding.RemoteDeniedGameCellBinding

class CloseGameViewHolder(
    private val binding: RemoteDeniedGameCellBinding,
    onStopFollowing: (String?) -> Unit
) : BaseFollowHolder(binding.root, onStopFollowing, binding.closeContainer) {

    /**
     * The cast throws if the entity is not a FollowingPlayer.
     */
    override fun bind(targetEntity: Any?) = bindItem(targetEntity as FollowingPlayer)

    override fun bindItem(item: FollowingPlayer) {
        super.bindItem(item)
        binding.accessCode.text = item.displayName
    }
}
