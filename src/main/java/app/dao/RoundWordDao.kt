/*
 * Gives ORMLite access to round words and removes a batch of them while reporting their total
 * score.
 */
package app.dao

import com.j256.ormlite.dao.Dao
import net.weltanex.belotescore.data.models.RoundWord

class RoundWordDao : BaseDao<RoundWord, Any>(), RoundWordDaoContract {

    private val roundWordDao: Dao<RoundWord, Any> by lazy { createRoundWordDao() }

    private fun createRoundWordDao(): Dao<RoundWord, Any> =
        databaseHelper.getDao(RoundWord::class.java)

    override val dao: Dao<RoundWord, Any>
        get() = roundWordDao

    /**
     * The score is summed from the rows re-read by id, so words with a null id, or missing from
     * the table, add nothing. For example, stored scores 4 and 6 return 10.
     */
    override fun deleteRoundWordsAndGetScore(roundWords: List<RoundWord>): Int {
        val toBeDeleted = roundWordDao.queryBuilder().where().`in`("id", roundWords.mapNotNull {
            it.id
        }).query()

        val score = toBeDeleted.sumBy {
            it.score
        }

        roundWordDao.delete(roundWords)

        return score
    }

}
