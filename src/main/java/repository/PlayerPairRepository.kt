/*
 * Player repository that adds queries and a merge. Each one casts the inherited dao to either
 * PlayerStatsRepository or PlayerQueries, so the dao object must implement both for all methods to
 * work. Each public method defers its DAO call through execute.
 */
package repository

import app.dao.PlayerQueries
import app.dao.PlayerStatsRepository
import io.reactivex.Single
import net.weltanex.belotescore.data.models.Player

class PlayerPairRepository : PlayerRepository(), PlayerRepository2 {
    private fun queryPlayersByRound(round: Int) = (dao as PlayerStatsRepository).getOtherPlayers(round)

    private fun queryPlayerByName(name: String) = (dao as PlayerQueries).findOrCreatePlayer(name)

    private fun queryIdsByIndex(index: Int) = (dao as PlayerStatsRepository).getPlayerScores(index)

    private fun queryRelatedByIndex(index: Int) = (dao as PlayerStatsRepository).getHeadToHeadRecords(index)

    private fun queryPartner(
        master: Player,
        slave: Player,
    ) = (dao as PlayerStatsRepository).mergePlayers(master, slave)

    /**
     * master and slave reach mergePlayers in the order given.
     */
    override fun swapPlayers(
        master: Player,
        slave: Player,
    ): Single<*> = execute { queryPartner(master, slave) }

    /**
     * Emits getPlayerScores for the index.
     */
    override fun findPlayerByPosition(index: Int): Single<*> = execute { queryIdsByIndex(index) }

    /**
     * Emits the result of findOrCreatePlayer for the name.
     */
    override fun findPlayerByName(name: String): Single<*> = execute { queryPlayerByName(name) }

    override fun findPlayerByRound(round: Int): Single<*> = execute { queryPlayersByRound(round) }

    /**
     * Emits getHeadToHeadRecords for the index.
     */
    override fun deletePlayer(index: Int): Single<*> = execute { queryRelatedByIndex(index) }
}
