package repository

import app.dao.RoundDaoContract
import app.dao.RoundWordDaoContract
import hg.g_2
import net.weltanex.belotescore.data.models.Round

class RoundWordRepository : RoundRepositoryImpl(), RoundWordRepositoryContract {
    /**
     * Separate from dao; must be set before deleteAll or saveRounds runs.
     */
    lateinit var roundWordDao: RoundWordDaoContract

    /**
     * A null collection skips the DAO and yields 0, so deleteAll emits 0 instead of failing.
     */
    private fun createRoundWordsIfAny(collection: Collection<*>?) = collection?.let { roundWordDao.create(it) } ?: 0

    private fun storeRoundWords(roundWords: List<*>) = roundWordDao.s(roundWords)

    private fun queryRounds(
        gameId: Int?,
        playerId: Int?,
        position: Long,
    ) = (dao as RoundDaoContract).c(gameId, playerId, position)

    private fun queryRoundsByIds(
        gameId: Int?,
        roundWords: List<*>?,
    ) = (dao as RoundDaoContract).q(gameId, roundWords)

    /**
     * Updates each round in turn and returns the same list; a non-Round element throws
     * ClassCastException and stops the rest.
     */
    private fun updateRounds(rounds: List<*>): List<*> {
        rounds.forEach {
            (dao as RoundDaoContract).update(it as Round)
        }
        return rounds
    }

    override fun deleteAll(collection: Collection<*>?): g_2<*> = execute { createRoundWordsIfAny(collection) }

    override fun findRound(
        gameId: Int?,
        playerId: Int?,
        position: Long,
    ): g_2<*> = execute { queryRounds(gameId, playerId, position) }

    override fun updateRound(
        gameId: Int?,
        roundWords: List<*>?,
    ): g_2<*> = execute { queryRoundsByIds(gameId, roundWords) }

    override fun saveRounds(roundWords: List<*>): g_2<*> = execute { storeRoundWords(roundWords) }

    override fun removeRounds(rounds: List<*>): g_2<*> = execute { updateRounds(rounds) }
}
