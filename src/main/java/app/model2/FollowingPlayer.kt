package app.model2

import app.common.BaseEntity
import app.game2.Game2
import net.weltanex.belotescore.ui.activity.mutlifollow.FollowingState

class FollowingPlayer(
    val invitationId: String,
    internal val displayName: String?,
    var followingState: FollowingState = FollowingState.WAITING,
    var followResult: Game2? = null)
    : BaseEntity {
    /**
     * The invitation id doubles as the entity id for BaseEntity.
     */
    override fun getId() = invitationId
}
