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
     * Separate from dao; must be set before deleteAll or saveRounds runs.
     */
    lateinit var roundWordDao: RoundWordDaoContract

    /**
     * A null collection skips the DAO and yields 0, so deleteAll emits 0 instead of failing.
     */
    private fun createRoundWordsIfAny(collection: Collection<*>?) = collection?.let { roundWordDao.create(it as Collection<RoundWord>) } ?: 0

    private fun storeRoundWords(roundWords: List<*>) = roundWordDao.deleteRoundWordsAndGetScore(roundWords as List<RoundWord>)

    private fun queryRounds(
        gameId: Int?,
        playerId: Int?,
        position: Long,
    ) = (dao as RoundDaoContract).findTopRounds(gameId, playerId, position)

    private fun queryRoundsByIds(
        gameId: Int?,
        roundWords: List<*>?,
    ) = (dao as RoundDaoContract).findRoundsByPlayerAndTypes(gameId, roundWords as List<RoundType>?)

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

    override fun deleteAll(collection: Collection<*>?): Single<*> = execute { createRoundWordsIfAny(collection) }

    override fun findRound(
        gameId: Int?,
        playerId: Int?,
        position: Long,
    ): Single<*> = execute { queryRounds(gameId, playerId, position) }

    override fun updateRound(
        gameId: Int?,
        roundWords: List<*>?,
    ): Single<*> = execute { queryRoundsByIds(gameId, roundWords) }

    override fun saveRounds(roundWords: List<*>): Single<*> = execute { storeRoundWords(roundWords) }

    override fun removeRounds(rounds: List<*>): Single<*> = execute { updateRounds(rounds) }
}
