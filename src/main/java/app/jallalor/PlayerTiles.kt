/*
 * Pairs a game player with a replaceable list of letter counts.
 */
package app.jallalor

import app.tiles2.LetterCount
import net.weltanex.belotescore.data.models.GamePlayer

class PlayerTiles(val gamePlayer: GamePlayer, var tiles: List<LetterCount>)
