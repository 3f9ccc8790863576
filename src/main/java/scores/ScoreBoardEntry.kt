package scores

import app.game2.Player2

/** A line of the score board: a player and the total shown for them. */
interface ScoreBoardEntry {
    val total: Int?
    val iPlayer: Player2?

    fun formatScore(): String
}
