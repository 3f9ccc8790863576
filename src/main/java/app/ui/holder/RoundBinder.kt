package app.ui.holder

import app.game2.GamePlayer2
import app.game2.ScrabbleRound

/**
 * A round cell of a player's round list: RoundsAdapter binds it with the round, the player the
 * list belongs to and the row position.
 */
interface RoundBinder {
    fun bind(round: ScrabbleRound, gamePlayer: GamePlayer2?, position: Int)
}
