/*
 * Round repository that also manages round words through a second DAO. Round queries and updates
 * cast the inherited dao to RoundDaoContract, while round words are created and deleted through
 * roundWordDao. Each public method defers its work through execute, so collections are cast and
 * handed to the DAOs only on subscription.
 */
package repository

import app.dao.RoundDaoContract
import app.dao.RoundWordDaoContract
import io.reactivex.Single
import app.tiles2.RoundType
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.data.models.RoundWord

@Suppress("UNCHECKED_CAST")
class RoundWordRepository : RoundRepositoryImpl(), RoundRepository {
    /**
     * Separate from dao; must be set before saveRoundWords or deleteRoundWords runs.
     */
    lateinit var roundWordDao: RoundWordDaoContract

    /**
     * A null collection skips the DAO and yields 0, so saveRoundWords emits 0 instead of failing.
     */
    private fun createRoundWordsIfAny(collection: Collection<*>?) = collection?.let { roundWordDao.create(it as Collection<RoundWord>) } ?: 0

    /**
     * Emits whatever deleteRoundWordsAndGetScore returns for the list.
     */
    private fun removeRoundWords(roundWords: List<*>) = roundWordDao.deleteRoundWordsAndGetScore(roundWords as List<RoundWord>)

    private fun queryRounds(
        playerId: Int?,
        gameId: Int?,
        limit: Long,
    ) = (dao as RoundDaoContract).findTopRounds(playerId, gameId, limit)

    /**
     * A null types list stays null through the nullable cast and reaches the DAO unchanged.
     */
    private fun queryRoundsByTypes(
        gameId: Int?,
        types: List<*>?,
    ) = (dao as RoundDaoContract).findRoundsByPlayerAndTypes(gameId, types as List<RoundType>?)

    /**
     * Updates rounds one at a time and emits the input list itself; a non-Round element throws
     * ClassCastException partway through, so the Single errors after the earlier updates were
     * issued.
     */
    private fun updateEachRound(rounds: List<*>): List<*> {
        rounds.forEach {
            (dao as RoundDaoContract).update(it as Round)
        }
        return rounds
    }

    /**
     * Because of the elvis operator in createRoundWordsIfAny, a null return from
     * roundWordDao.create also becomes 0.
     */
    override fun saveRoundWords(collection: Collection<*>?): Single<*> = execute { createRoundWordsIfAny(collection) }

    /**
     * Nullable playerId and gameId, and limit, pass to the DAO unchanged.
     */
    override fun findTopRounds(
        playerId: Int?,
        gameId: Int?,
        limit: Long,
    ): Single<*> = execute { queryRounds(playerId, gameId, limit) }

    override fun findRoundsByTypes(
        gameId: Int?,
        types: List<*>?,
    ): Single<*> = execute { queryRoundsByTypes(gameId, types) }

    override fun deleteRoundWords(roundWords: List<*>): Single<*> = execute { removeRoundWords(roundWords) }

    override fun updateRounds(rounds: List<*>): Single<*> = execute { updateEachRound(rounds) }
}
