/*
 * Binds BaseDao to the Round table and takes the dao lazily, so databaseHelper can be set after
 * construction.
 */
package app.dao

import com.j256.ormlite.dao.Dao
import net.weltanex.belotescore.data.models.Round

/**
 * Rounds
 */
abstract class RoundQueries : BaseDao<Round, Any>() {

    private val roundDao: Dao<Round, Any> by lazy { databaseHelper.getDao(Round::class.java) }

    override val dao: Dao<Round, Any>
        get() = roundDao
}
