/*
 * Maps one row of the player table through ORMLite on top of Player2. Players are built either
 * empty, through create with the current time, or with every value given. Names must be unique in
 * the table, and normalizeName gives a canonical form of a name.
 */
package net.weltanex.belotescore.data.models

import app.game2.Player2
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable
import java.util.Date
import mapping.FieldMarker
import mapping.ModelMarker
import entity.BaseEntity

@DatabaseTable(tableName = "player")
@ModelMarker
class Player : Player2, Serializable, BaseEntity {

    companion object {
        const val PLAYER_ID = "id"
        const val PLAYER_NAME = "player_name"
        const val PLAYER_CREATION_DATE = "creation_date"
        const val PLAYER_ACTIVE = "active"

        /**
         * Stores the name exactly as given, with active set to 0 and the creation time in epoch
         * milliseconds.
         */
        fun create(playerName: String): Player {
            val player = Player()
            player.active = 0
            player.creationDate = Date().time
            player.playerName = playerName
            return player
        }

        fun normalizeName(name: String?): String {
            // Trims, turns every whitespace run into one space, trims again, and maps null to an
            // empty string; for example "  Ana \t  Maria " becomes "Ana Maria".
            return name?.trim()?.replace("\\s+".toRegex(), " ")?.trim { it <= ' ' } ?: ""
        }
    }

    constructor() : super()

    constructor(
        playerId: Int, playerName: String, creationDate: Date, active: Int?, gameCount: Int?
    ) : super() {
        this.playerId = playerId
        this.playerName = playerName
        this.creationDate = creationDate.time
        this.active = active
        // A null count becomes 0.
        this.gameCount = gameCount ?: 0
    }

    /**
     * Not annotated, so ORMLite neither stores nor loads it.
     */
    var gameCount = 0

    @FieldMarker
    @DatabaseField(columnName = PLAYER_ID, generatedId = true)
    override var playerId = -1

    @FieldMarker
    @DatabaseField(columnName = PLAYER_CREATION_DATE)
    var creationDate: Long = 0

    @FieldMarker
    @DatabaseField(columnName = PLAYER_ACTIVE)
    override var active : Int? = null

    @FieldMarker
    @DatabaseField(
        columnName = PLAYER_NAME, unique = true, index = true,
        indexName = "player_player_name"
    )
    /**
     * unique = true makes the database reject a second row with the same name.
     */
    override var playerName: String? = null

    // ---- OVERRIDDEN METHODS ----
    override val id
        get(): Int? = playerId

}
