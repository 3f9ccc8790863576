package app.model2

import java.io.Serializable

/**
 * This class represents the remote invitation
 * codes and access codes of the games followed by a player accessed with the following
 * user id : [userId].
 */
class FollowedRemoteGames(val userId: String, val accessCodesAndInvitationIds: Array<Pair<String, String>>) : Serializable
