/*
 * Binds a waiting-state follow row. The root view, the stop-following callback and closeContainer
 * are handed to BaseFollowHolder, and this holder adds the display name.
 */
package app.adapters

import app.model2.FollowingPlayer
import app.ui.binding.RemoteWaitingCellBinding

class GameCardHolder(
    private val binding: RemoteWaitingCellBinding,
    onStopFollowing: (String?) -> Unit,
): BaseFollowHolder(
    binding.root,
    onStopFollowing,
    binding.closeContainer,
) {

    public override fun bind(any: Any?) {
        // Any value that is not a FollowingPlayer makes this cast throw.
        bindItem(any as FollowingPlayer)
    }

    public override fun bindItem(item: FollowingPlayer) {
        super.bindItem(item)

        binding.accessCode.text = item.displayName
    }
}
