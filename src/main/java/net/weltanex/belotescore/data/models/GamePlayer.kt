package net.weltanex.belotescore.data.models

import app.game2.GamePlayer2
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable
import entity.BaseEntity
import java.io.Serializable
import java.util.Date
import mapping.FieldMarker
import mapping.ModelMarker
import mapping.NullableMarker

/**
 * A player's seat in one game: position on the score sheet, turn order, score and clock. Deleting
 * the game or the player deletes the row, and with it the rounds that point to it.
 */
@ModelMarker
@DatabaseTable(tableName = "game_player")
class GamePlayer : GamePlayer2(), Serializable, BaseEntity {

    companion object {
        const val GAME_PLAYER_ID = "id"
        const val GAME_ID = "game_id"
        const val PLAYER_ID = "player_id"
        const val ROUNDS = "rounds"

        /**
         * Ranks the players by descending score before they are shown; equal scores share a rank,
         * so 80, 80, 60 give 1, 1, 3.
         */
        fun prepare(gamePlayers: List<GamePlayer2>) {
            val sorted = gamePlayers.sortedByDescending { it.score }
            sorted.forEachIndexed { i, gamePlayer ->
                val previous = sorted.getOrNull(i - 1)
                gamePlayer.rank =
                    if (previous != null && previous.score == gamePlayer.score) previous.rank else i + 1
            }
        }
    }

    @FieldMarker
    @DatabaseField(columnName = GAME_PLAYER_ID, generatedId = true)
    override var id: Long? = null

    @DatabaseField(columnName = GAME_ID, foreign = true, foreignAutoRefresh = true,
        columnDefinition = "INTEGER CONSTRAINT FK_game_player_game_id REFERENCES game(id) ON DELETE CASCADE")
    var game: Game? = null

    @FieldMarker
    @DatabaseField(columnName = PLAYER_ID, foreign = true, foreignAutoRefresh = true,
        columnDefinition = "INTEGER CONSTRAINT FK_game_player_player_id REFERENCES player(id) ON DELETE CASCADE")
    override var player: Player? = null

    @FieldMarker
    @DatabaseField(columnName = "player_order")
    override var order: Int = -1

    @FieldMarker
    @DatabaseField(columnName = "position")
    override var position: Int = 0

    @FieldMarker
    @DatabaseField(columnName = "active")
    override var active: Boolean = true

    @FieldMarker
    @DatabaseField(columnName = "score")
    override var score: Int = 0

    @FieldMarker
    @DatabaseField(columnName = "rank")
    override var rank: Int = 0

    @FieldMarker
    @DatabaseField(columnName = "turn_penalty_count")
    override var turnPenaltyCount: Int = 0

    @NullableMarker
    @FieldMarker
    @DatabaseField(columnName = "alarm_time")
    override var alarmTime: Date? = null

    @NullableMarker
    @FieldMarker
    @DatabaseField(columnName = "remaining_time_on_pause")
    override var remainingTimeOnPause: Long? = null

    @FieldMarker(key = "roundList")
    @ForeignCollectionField(columnName = ROUNDS, eager = true)
    var rounds: ForeignCollection<Round>? = null

    /** Read from the foreign collection of this player's rounds; null while it isn't loaded. */
    override val roundList: List<Round>?
        get() = rounds?.toList()
}
