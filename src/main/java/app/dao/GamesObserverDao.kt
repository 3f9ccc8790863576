/*
 * Manages GamesObserver rows keyed by remote user id, using a dao taken lazily from
 * databaseHelper. upsertObserver keeps one stored row per remote user id, updateNickname changes a
 * single column by row id, and getRemoteUserIds collects the remote users watching given players.
 */
package app.dao

import com.j256.ormlite.dao.Dao
import net.weltanex.belotescore.data.models.GamesObserver

class GamesObserverDao : BaseDao<GamesObserver, Any>(), GamesObserverRepository {

    private val gamesObserverDao: Dao<GamesObserver, Any> by lazy { databaseHelper.getDao(GamesObserver::class.java) }

    override val dao: Dao<GamesObserver, Any>
        get() = gamesObserverDao

    override fun getRemoteUserIds(playerIds: List<String>): List<String> {
        // Matches observers tied to any listed player as well as those with no player at all. Null
        // remote ids are dropped and repeated ids appear once.
        return dao.query(dao.queryBuilder().where().`in`("with_player", playerIds).or().isNull("with_player").prepare())
            .mapNotNull { it.remoteUserId }
            .distinct()
    }

    override fun updateNickname(id: Long, nickname: String): Int {
        val builder = dao.updateBuilder()
        builder.updateColumnValue("remote_user_nickname", nickname)
        builder.where().eq("id", id)
        // Returns the number of rows changed, so 0 means no observer has this id.
        return builder.update()
    }

    /**
     * Stores the observer, or updates the stored one with the same remote user id.
     */
    override fun upsertObserver(gamesObserver: GamesObserver): GamesObserver {
        val remoteUserId = gamesObserver.remoteUserId
        // Only the first stored match is updated. Its withPlayer and nickname are overwritten, and
        // every other stored field is left unchanged.
        val list = dao.queryForEq("remote_user_id", remoteUserId)
        val existing = list.getOrNull(0)
        if (existing != null) {
            existing.withPlayer = gamesObserver.withPlayer
            existing.remoteUserNickName = gamesObserver.remoteUserNickName
            dao.update(existing)
            // The stored object is returned, not the argument, so callers get its persisted id and
            // fields.
            return existing
        } else {
            dao.create(gamesObserver)
        }
        return gamesObserver
    }

    override fun deleteObserver(gamesObserver: GamesObserver): Int {
        return dao.delete(gamesObserver)
    }

}
