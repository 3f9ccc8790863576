/*
 * Pairs a game player with a mutable running score.
 */
package app.jallalor

import net.weltanex.belotescore.data.models.GamePlayer

class PlayerScore(val player: GamePlayer, var score: Int)
