/*
 * Abstract repository for Player entities that adds two name-based lookups, each taking an array
 * of player names to exclude. Both run through execute, and the dao must implement PlayerQueries
 * for the search and PlayerStatsRepository for recent opponents.
 */
package repository

import app.dao.PlayerQueries
import app.dao.PlayerStatsRepository
import io.reactivex.Single
import net.weltanex.belotescore.data.models.Player

abstract class PlayerRepository : EntityRepository(Player::class.java), StringRepository {
    private fun queryPlayerByNameExcluding(
        playerName: String,
        playersToExclude: Array<String>,
    ) = (dao as PlayerQueries).searchPlayers(playerName, playersToExclude)

    /**
     * Passes the exclusion array to getRecentOpponents without copying it.
     */
    private fun queryPlayersExcluding(playersToExclude: Array<String>) = (dao as PlayerStatsRepository).getRecentOpponents(playersToExclude)

    override fun findByNames(playersToExclude: Array<String>): Single<*> = execute { queryPlayersExcluding(playersToExclude) }

    override fun findByNameAndNames(
        playerName: String,
        playersToExclude: Array<String>,
    ): Single<*> = execute { queryPlayerByNameExcluding(playerName, playersToExclude) }
}
