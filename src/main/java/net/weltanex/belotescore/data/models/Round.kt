/*
 * Maps one round of a game to a row of the "round" table through ORMLite annotations, with every
 * column name taken from the constants in the companion object. A round belongs to exactly one
 * game_player row, and the player and id properties are read through that link and the challenger
 * link rather than stored. Its placed words are the RoundWord rows that point back to it, loaded
 * eagerly into `words` and exposed as a plain list. Assigning `creationDate` also sets
 * `updateTimestamp`, which in turn raises the `updated` flag.
 */
package net.weltanex.belotescore.data.models

import app.game2.ScrabbleRound
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable
import entity.BaseEntity
import java.io.Serializable
import java.util.Date
import mapping.FieldMarker
import mapping.KeyMarker
import mapping.ModelMarker
import mapping.NullableMarker
import util.CollectionUtils

@DatabaseTable(tableName = "round")
@ModelMarker
class Round : ScrabbleRound(), Serializable, BaseEntity {
    /**
     * Filled in by the database on insert, so it stays null for a round that has never been saved.
     */
    @DatabaseField(columnName = ROUND_ID, generatedId = true)
    @FieldMarker(key = "id")
    override var longId: Long? = null

    /**
     * A round cannot be stored without a game player, and the column definition makes the database
     * delete the round when its game_player row is deleted; foreignAutoRefresh loads the
     * GamePlayer when the round is read, which the derived player properties below rely on.
     */
    @DatabaseField(columnName = ROUND_GAME_PLAYER_ID, canBeNull = false, foreign = true,
            foreignAutoRefresh = true, columnDefinition = "INTEGER CONSTRAINT FK_round_game_player_id REFERENCES game_player(id) ON DELETE CASCADE")
    var gamePlayer: GamePlayer? = null

    // Derived from the game player
    @get:KeyMarker(key = "player")
    override val player : Player?
        get() = gamePlayer?.player

    // Derived from the game player; assignments are ignored
    @get:KeyMarker(key = "playerId")
    override var playerId : Int?
        get() = gamePlayer?.player?.playerId
        set(value) {}

    /**
     * Optional link with no index on the column; when it is null, `challengerPlayerId` also reads
     * as null.
     */
    @DatabaseField(columnName = CHALLENGER_PLAYER_ID, foreign = true, index = false, foreignAutoRefresh = true)
    @NullableMarker
    @FieldMarker
    override var challengerPlayer: Player? = null

    @DatabaseField(columnName = "lang")
    @FieldMarker
    override var lang: String? = null

    @DatabaseField(columnName = SCORE)
    @FieldMarker
    override var score:Int = 0

    @DatabaseField(columnName = TILES)
    @FieldMarker
    override var tiles: String? = null

    @DatabaseField(columnName = TILES_COUNT)
    @FieldMarker
    override var tilesCount: Int = 0

    @DatabaseField(columnName = TILES_POSITIONS)
    @FieldMarker
    override var tilesPositions: String? = null

    @DatabaseField(columnName = CREATION_DATE)
    @FieldMarker
    var creationDate: Date? = null
        set(date) {
        field = date
        updateTimestamp = if (date != null) date.time else null
    }

    @DatabaseField(columnName = NUMBER)
    @FieldMarker
    override var number: Int = 0

    @DatabaseField(columnName = ROUND_TYPE)
    @FieldMarker
    override var type: Int = 0

    @DatabaseField(columnName = UPDATE_TIMESTAMP)
    @FieldMarker
    var updateTimestamp: Long? = null
        set(updateTimestamp) {
            field = updateTimestamp
            updated = true
        }

    @DatabaseField(columnName = REMAINING_TIME_AFTER_TURN)
    @NullableMarker
    @FieldMarker
    var remainingTimeAfterRound: Long? = null

    /**
     * Eager loading fills this with every RoundWord whose `round` column points at this round as
     * soon as the round is queried.
     */
    @ForeignCollectionField(eager = true, columnName = ROUND_WORDS)
    @FieldMarker(key = "roundWordList")
    var words: ForeignCollection<RoundWord>? = null

    // Read from the eager foreign collection; the stored value is only kept by the setter
    override var roundWordList: List<RoundWord>? = null
        get() = if (words != null) CollectionUtils.toList(words!!) else null

    // Derived from the challenger player; assignments are ignored
    @get:KeyMarker(key = "challengerPlayerId")
    override var challengerPlayerId: Int?
        get() = challengerPlayer?.playerId
        set(value) {}


    /**
     * Starts false and is only switched on through the updateTimestamp setter in this class.
     */
    override var updated: Boolean = false

    /**
     * The same strings are used in the field annotations, so queries written with these constants
     * match the column names.
     */
    companion object {
        const val ROUND_ID = "id"
        const val ROUND_WORDS = "round_words"
        const val ROUND_GAME_ID = "game_id"
        const val ROUND_GAME_PLAYER_ID = "game_player_id"
        const val NUMBER = "number"
        const val TILES = "tiles"
        const val TILES_COUNT = "tiles_count"
        const val TILES_POSITIONS = "tiles_positions"
        const val CREATION_DATE = "creation_date"
        const val UPDATE_TIMESTAMP = "update_timestamp"
        const val ROUND_TYPE = "round_type"
        const val CHALLENGER_PLAYER_ID = "challenger_player_id"
        const val SCORE = "score"
        const val REMAINING_TIME_AFTER_TURN = "remaining_time_after_turn"
    }


}
