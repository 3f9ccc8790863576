/*
 * Tracks one followed invitation: its state, which starts as WAITING, and its game result once
 * known.
 */
package app.model2

import entity.BaseEntity
import app.game2.Game2
import net.weltanex.belotescore.ui.activity.mutlifollow.FollowStatus

class FollowingPlayer(
    val invitationId: String,
    internal val displayName: String?,
    var followingState: FollowStatus = FollowStatus.WAITING,
    var followResult: Game2? = null)
    : BaseEntity {
    /**
     * The entity id is the invitation id.
     */
    override val id get() = invitationId
}
