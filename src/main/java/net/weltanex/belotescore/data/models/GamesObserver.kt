/*
 * Maps one row of the games_observer table through ORMLite, linking a remote user, known by id and
 * nickname, to a local Player. The key is generated on insert and exposed as id for BaseEntity.
 */
package net.weltanex.belotescore.data.models

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import entity.BaseEntity
import java.io.Serializable

@DatabaseTable(tableName = GamesObserver.GAMES_OBSERVER_TABLE)
class GamesObserver : Serializable, BaseEntity {

    companion object {
        const val GAMES_OBSERVER_TABLE = "games_observer"
        private const val GAMES_OBSERVER_ID = "id"
        private const val GAMES_OBSERVER_WITH_PLAYER = "with_player"
        private const val REMOTE_USER_ID = "remote_user_id"
        private const val REMOTE_USER_NICKNAME = "remote_user_nickname"
    }

    @DatabaseField(columnName = GAMES_OBSERVER_ID, generatedId = true)
    var gamesObserverId: Long? = null
        private set

    /**
     * Only the Player's id is stored in with_player; foreignAutoRefresh makes ORMLite load the
     * whole Player when the observer row is read.
     */
    @DatabaseField(columnName = GAMES_OBSERVER_WITH_PLAYER, foreign = true, foreignAutoRefresh = true)
    var withPlayer: Player? = null

    @DatabaseField(columnName = REMOTE_USER_ID)
    var remoteUserId: String? = null

    @DatabaseField(columnName = REMOTE_USER_NICKNAME)
    var remoteUserNickName: String? = null

    override val id get() = gamesObserverId


}
