/*
 * GamePlayer2 is one player's seat in a game, carrying score, rank, order and rounds. It feeds a
 * score board through total and formatScore, and sorts by position. The display name can be
 * overridden locally. The overtime penalty comes from a negative pause remainder and the game's
 * per-minute rate.
 */
package app.game2

import scores.ScoreBoardEntry
import java.io.Serializable
import java.util.Date
import kotlin.math.ceil

abstract class GamePlayer2 : Comparable<GamePlayer2>, Serializable, ScoreBoardEntry {
    abstract val id: Long?
    abstract val player: Player2?
    abstract var order: Int
    abstract val position: Int
    abstract val roundList: List<ScrabbleRound>?
    abstract val active: Boolean
    abstract val alarmTime: Date?
    abstract val score: Int
    abstract var rank: Int
    abstract val remainingTimeOnPause: Long? //in ms
    /**The player's total score.*/
    override val total: Int?
        get() = score
    /**The player's score string format.*/
    override fun formatScore(): String = score.toString()

    override val iPlayer: Player2? get() = player
    private var cachedName: String? = null
    /**
     * The name falls back to the linked player's name until an override is set. Setting null
     * restores the fallback.
     */
    var name: String?
        get() = cachedName ?: player?.playerName
        set(value) {
            cachedName = value
        }

    abstract val turnPenaltyCount: Int

    override fun compareTo(other: GamePlayer2) =
        position - other.position

    fun getOvertimePenalty(game: Game2?): Int {
        val remaining = remainingTimeOnPause
        // A null, zero or positive remainder means no overtime, so no penalty.
        if (remaining == null || remaining > 0) {
            return (0)
        }
        val rate = game?.overtimePenaltyPerMin
        return if (rate != null) {
            // Every started minute of overtime is penalised
            val r = -ceil(-remaining / 60000.0).toInt() * rate
            r
        } else 0
    }
}
