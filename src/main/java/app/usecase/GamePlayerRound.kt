/*
 * Holds a game player, a position and an optional list of letter counts together.
 */
package app.usecase

import app.tiles2.LetterCount
import net.weltanex.belotescore.data.models.GamePlayer

class GamePlayerRound(val gamePlayer: GamePlayer, val position: Int, val players: List<LetterCount>?)
