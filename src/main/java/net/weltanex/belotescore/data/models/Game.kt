/*
 * Maps one row of the game table through ORMLite on top of Game2, overriding its properties with
 * annotated columns, and adds two helpers that change game state. The players come from the
 * game_player rows that point back here and are read through gamePlayerList. setTimers sets up the
 * timer fields of the game and of the players passed to it. removeTile edits the board inherited
 * from Game2.
 */
package net.weltanex.belotescore.data.models

import app.game2.Game2
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable
import java.util.Date
import mapping.FieldMarker
import mapping.ModelMarker
import mapping.NullableMarker
import app.tiles2.BoardType
import app.tiles2.GameStatus
import app.tiles2.TimerMode

@ModelMarker
@DatabaseTable(tableName = "game")
class Game : Game2() {

    companion object {
        const val GAME_ID = "id"
        const val GAME_NAME = "game_name"
        const val GAME_BOARD_VALUE = "board_value"
        const val GAME_PLAYER_COUNT = "player_count"
        const val GAME_ROUND_COUNT = "round_count"
        const val GAME_CREATION_DATE = "creation_date"
        const val GAME_MODIFICATION_DATE = "modification_date"
        const val GAME_PLAYERS = "game_players"
        const val GAME_LANGUAGE = "lang"
        const val GAME_BOARD_TYPE = "board_type"
        const val GAME_TILES_COUNT = "tiles_count"
        const val GAME_STATUS = "status"
        const val GAME_NEXT_PLAYER_ALARM_TIME = "next_player_alarm_time"
        const val GAME_TIMER_VALUE = "timer_value"
        const val GAME_OVERTIME_PENALTY_PER_MIN = "overtime_penalty_per_min"
        const val GAME_REMOTE_ROOM_ID = "remote_room_id"
        const val GAME_PLAYER_ALARM_REMAINING_TIME_ON_PAUSE =
            "player_alarm_remaining_time_on_pause"
    }

    /**
     * ORMLite assigns the key on insert; it is null before that.
     */
    @FieldMarker
    @DatabaseField(columnName = GAME_ID, generatedId = true)
    override var gameId: Long? = null

    @NullableMarker
    @FieldMarker
    @DatabaseField(columnName = GAME_NAME)
    override var name: String? = null

    /**
     * Indexed, like modificationDate below, so queries that sort or filter games by date can use
     * the index.
     */
    @FieldMarker
    @DatabaseField(columnName = GAME_CREATION_DATE, index = true, indexName = "game_creation_date")
    override var creationDate: Long = 0

    @FieldMarker
    @DatabaseField(
        columnName = GAME_MODIFICATION_DATE,
        index = true,
        indexName = "game_modification_date"
    )
    override var modificationDate: Long = 0

    /**
     * eager = true makes ORMLite load every linked GamePlayer as soon as the Game is read; the
     * private setter leaves filling it to ORMLite.
     */
    @FieldMarker(key = "gamePlayerList")
    @ForeignCollectionField(columnName = GAME_PLAYERS, eager = true)
    var gamePlayers: ForeignCollection<GamePlayer>? = null
        private set

    override var gamePlayerList: List<GamePlayer>? = null
        get() = gamePlayers?.toList()

    @FieldMarker
    @DatabaseField(columnName = GAME_PLAYER_COUNT)
    override var playerCount = 0

    @FieldMarker
    @DatabaseField(columnName = GAME_ROUND_COUNT)
    override var roundCount = 0

    @FieldMarker
    @DatabaseField(columnName = GAME_LANGUAGE)
    override var lang: String? = null

    @FieldMarker
    @DatabaseField(columnName = GAME_BOARD_VALUE)
    override var boardValue: String? = null

    @FieldMarker
    @DatabaseField(columnName = GAME_BOARD_TYPE)
    override var boardType: Int = BoardType.ORIGINAL.id

    @FieldMarker
    @DatabaseField(columnName = GAME_TILES_COUNT)
    override var tilesCount: Int = 7

    /**
     * Stored as the enum ordinal, so reordering GameStatus constants would change what existing
     * rows mean.
     */
    @FieldMarker
    @DatabaseField(columnName = GAME_STATUS)
    override var status: Int = GameStatus.IN_PROGRESS.ordinal

    @NullableMarker
    @FieldMarker
    @DatabaseField(columnName = GAME_TIMER_VALUE)
    override var timerValue: Int? = null

    @NullableMarker
    @FieldMarker
    @DatabaseField(columnName = GAME_OVERTIME_PENALTY_PER_MIN)
    override var overtimePenaltyPerMin: Int? = null

    @DatabaseField(columnName = GAME_REMOTE_ROOM_ID)
    @FieldMarker
    var remoteRoomId: String? = null

    @NullableMarker
    @FieldMarker
    @DatabaseField(columnName = GAME_PLAYER_ALARM_REMAINING_TIME_ON_PAUSE)
    override var playerAlarmRemainingTimeOnPause: Long? = null

    @NullableMarker
    @FieldMarker
    @DatabaseField(columnName = GAME_NEXT_PLAYER_ALARM_TIME)
    override var nextPlayerAlarmTime: Date? = null

    /**
     * Writes "_" into the given square; if boardSquares is null nothing changes.
     */
    fun removeTile(index: Int) {
        val array = boardSquares
        array?.set(index, "_")
        // Assigning the property to itself runs its setter again with the changed contents.
        boardSquares = boardSquares
    }

    /**
     * The gamePlayers parameter shadows the field of the same name, so only the list passed in is
     * changed. Any mode other than the two below leaves every field as it was.
     */
    fun setTimers(gamePlayers: List<GamePlayer>, timerType: TimerMode, perTurnSeconds: Int, chessSeconds: Int) {
        when (timerType) {
            TimerMode.PER_TURN -> {
                // Example: perTurnSeconds = 30 sets the alarm 30000 ms after now and timerValue to
                // 30000.
                nextPlayerAlarmTime =
                    Date(System.currentTimeMillis() + perTurnSeconds * 1000L)
                timerValue = perTurnSeconds * 1000
            }
            // Example: chessSeconds = 300 gives each player 300000 ms of remaining time. Only
            // players with order 0 get an alarm time; every other player keeps just the remaining
            // time.
            TimerMode.CHESS_STYLE -> {
                timerValue = chessSeconds * 1000
                gamePlayers.forEach {
                    val remainingTime = chessSeconds * 1000L
                    it.remainingTimeOnPause = remainingTime
                    // the clock of the player with order 0 starts running right away
                    if (it.order == 0) {
                        it.alarmTime = Date(System.currentTimeMillis() + remainingTime)
                    }
                }
            }
            else -> {}
        }
    }

}
