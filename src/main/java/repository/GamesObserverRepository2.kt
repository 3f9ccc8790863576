package repository

import dao.GamesObserverEntityDao
import hg.g_2
import net.weltanex.belotescore.data.models.GamesObserver

class GamesObserverRepository2 : GamesObserverRepository(), GamesObserverDao {
    /**
     * All queries cast dao to GamesObserverEntityDao; another DAO type fails with
     * ClassCastException on first use.
     */
    private fun queryByPlayerIds(playerIds: List<*>) = (dao as GamesObserverEntityDao).h(playerIds)

    private fun queryAll() = (dao as GamesObserverEntityDao).d()

    private fun queryAddObserver(gamesObserver: GamesObserver) = (dao as GamesObserverEntityDao).a(gamesObserver)

    private fun queryUpdateNickname(
        id: Long,
        nickname: String,
    ) = (dao as GamesObserverEntityDao).o(id, nickname)

    private fun queryDeleteObserver(gamesObserver: GamesObserver) = (dao as GamesObserverEntityDao).j(gamesObserver)

    override fun save(gamesObserver: GamesObserver) = execute { queryAddObserver(gamesObserver) }

    override fun getAll() = execute { queryAll() }

    /**
     * Passes the id list to the DAO's h; element types are not checked here.
     */
    override fun saveAll(playerIds: List<*>) = execute { queryByPlayerIds(playerIds) }

    override fun delete2(gamesObserver: GamesObserver): g_2<*> = execute { queryDeleteObserver(gamesObserver) }

    override fun findByIdAndName(
        id: Long,
        nickname: String,
    ): g_2<*> = execute { queryUpdateNickname(id, nickname) }
}
