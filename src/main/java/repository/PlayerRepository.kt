package repository

import app.dao.PlayerStatsRepository
import hg.g_2
import net.weltanex.belotescore.data.models.Player

/**
 * Passes Player::class.java to EntityRepository; both queries also need dao to be a
 * PlayerStatsRepository.
 */
abstract class PlayerRepository : EntityRepository(Player::class.java), StringRepository {
    private fun queryPlayerByNameExcluding(
        playerName: String,
        playersToExclude: Array<String>,
    ) = (dao as PlayerStatsRepository).t(playerName, playersToExclude)

    private fun queryPlayersExcluding(playersToExclude: Array<String>) = (dao as PlayerStatsRepository).m(playersToExclude)

    override fun findByNames(playersToExclude: Array<String>): g_2<*> = execute { queryPlayersExcluding(playersToExclude) }

    /**
     * Name and exclusion array go to one DAO call, t, in that order.
     */
    override fun findByNameAndNames(
        playerName: String,
        playersToExclude: Array<String>,
    ): g_2<*> = execute { queryPlayerByNameExcluding(playerName, playersToExclude) }
}
