package repository

import app.dao.PlayerStatsRepository
import hg.g_2
import net.weltanex.belotescore.data.models.Player

class PlayerPairRepository : PlayerRepository(), PlayerRepository2 {
    /**
     * Every query casts dao to PlayerStatsRepository, so the injected DAO must implement it or
     * each call throws ClassCastException.
     */
    private fun queryPlayersByRound(round: Int) = (dao as PlayerStatsRepository).k(round)

    private fun queryPlayerByName(name: String) = (dao as PlayerStatsRepository).i(name)

    private fun queryIdsByIndex(index: Int) = (dao as PlayerStatsRepository).g(index)

    private fun queryRelatedByIndex(index: Int) = (dao as PlayerStatsRepository).w(index)

    private fun queryPartner(
        master: Player,
        slave: Player,
    ) = (dao as PlayerStatsRepository).b(master, slave)

    /**
     * Passes both players to the DAO's b in the same master, slave order.
     */
    override fun swapPlayers(
        master: Player,
        slave: Player,
    ): g_2<*> = execute { queryPartner(master, slave) }

    override fun findPlayerByPosition(index: Int): g_2<*> = execute { queryIdsByIndex(index) }

    override fun findPlayerByName(name: String): g_2<*> = execute { queryPlayerByName(name) }

    override fun findPlayerByRound(round: Int): g_2<*> = execute { queryPlayersByRound(round) }

    override fun deletePlayer(index: Int): g_2<*> = execute { queryRelatedByIndex(index) }
}
