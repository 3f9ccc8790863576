/*
 * Input for InvitationCreateUseCase, which uses only the first entry of accessCodes.
 */
package factory

class RoomInvitation(
    val accessCodes: List<String>,
    val userId: String,
    val nickname: String,
    val enabled: Boolean
)
