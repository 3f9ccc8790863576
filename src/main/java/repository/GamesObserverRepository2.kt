/*
 * Observer repository whose methods each cast the inherited dao to the app's GamesObserverDao,
 * imported under an alias because this class also implements a same-package interface named
 * GamesObserverDao. Each public method wraps one DAO call in execute, so the call runs on the
 * background scheduler only when subscribed, and a dao of the wrong type surfaces as an error from
 * the Single.
 */
package repository

import app.dao.GamesObserverDao as GamesObserverEntityDao
import io.reactivex.Single
import net.weltanex.belotescore.data.models.GamesObserver

@Suppress("UNCHECKED_CAST")
class GamesObserverRepository2 : GamesObserverRepository(), GamesObserverDao {
    /**
     * The cast to List<String> does not check the elements, so a non-String id fails only where
     * the DAO reads it.
     */
    private fun queryByPlayerIds(playerIds: List<*>) = (dao as GamesObserverEntityDao).getRemoteUserIds(playerIds as List<String>)

    private fun queryAll() = (dao as GamesObserverEntityDao).queryAll()

    /**
     * Saving goes through the DAO's upsertObserver.
     */
    private fun queryAddObserver(gamesObserver: GamesObserver) = (dao as GamesObserverEntityDao).upsertObserver(gamesObserver)

    private fun queryUpdateNickname(
        id: Long,
        nickname: String,
    ) = (dao as GamesObserverEntityDao).updateNickname(id, nickname)

    private fun queryDeleteObserver(gamesObserver: GamesObserver) = (dao as GamesObserverEntityDao).deleteObserver(gamesObserver)

    override fun save(gamesObserver: GamesObserver) = execute { queryAddObserver(gamesObserver) }

    override fun getAll() = execute { queryAll() }

    /**
     * Emits getRemoteUserIds for the given player ids.
     */
    override fun saveAll(playerIds: List<*>) = execute { queryByPlayerIds(playerIds) }

    override fun delete2(gamesObserver: GamesObserver): Single<*> = execute { queryDeleteObserver(gamesObserver) }

    /**
     * Passes id and nickname to updateNickname and emits its result.
     */
    override fun findByIdAndName(
        id: Long,
        nickname: String,
    ): Single<*> = execute { queryUpdateNickname(id, nickname) }
}
