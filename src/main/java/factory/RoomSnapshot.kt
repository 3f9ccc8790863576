/*
 * Input for RoomGamesUseCase. Null or empty games saves a single observer without a player.
 */
package factory

import app.tiles2.GameAccess
import net.weltanex.belotescore.data.models.Player

class RoomSnapshot(
    val roomId: String,
    val remoteUserId: String,
    val remoteUserNickname: String,
    val status: GameAccess,
    val games: List<Player>?
)
