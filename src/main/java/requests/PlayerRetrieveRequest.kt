/*
 * Immutable holder pairing a Player with a RetrieveType value.
 */
package requests

import app.tiles2.RetrieveType
import net.weltanex.belotescore.data.models.Player

class PlayerRetrieveRequest(
    val player: Player,
    val eRetrieveType: RetrieveType
)
