/*
 * Immutable record of one penalty challenge: its type, the challenger as game player and player,
 * the challenged player and an index.
 */
package net.weltanex.belotescore.ui.custom

import app.game2.GamePlayer2
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import penalty.PenaltyType

class PenaltyChallenge(
    val penalty: PenaltyType,
    val challenger: GamePlayer,
    val challengerPlayer: Player,
    val challengedPlayer: GamePlayer2,
    val index: Int
)
