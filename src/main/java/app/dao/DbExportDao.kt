/*
 * Reads and writes DBExport rows through a dao that is taken lazily from databaseHelper on first
 * use. upsertByCode updates or inserts a row keyed by code. getExportsAfter returns the newest
 * rows dated after a given time.
 */
package app.dao

import com.j256.ormlite.dao.Dao
import java.util.Date
import net.weltanex.belotescore.data.models.DBExport

class DbExportDao : BaseDao<DBExport, Any>(), DbExportRepository {

    private val dbExportDao: Dao<DBExport, Any> by lazy { databaseHelper.getDao(DBExport::class.java) }

    override val dao: Dao<DBExport, Any>
        get() = dbExportDao

    override fun upsertByCode(dbExport: DBExport): DBExport {
        val queryBuilder = dao.queryBuilder()
        queryBuilder.where().eq("code", dbExport.code)

        queryBuilder.limit(1L)

        // The limit of 1 means that only the first row with this code is ever refreshed.
        val existing = queryBuilder.query().firstOrNull()
        if (existing != null) {
            // Only the timestamp changes on the stored row. Other fields of the passed dbExport
            // are not copied onto it.
            existing.datetime = Date()
            return update(existing) as DBExport
        } else {
            return create(dbExport) as DBExport
        }
    }

    /**
     * Gets the newest exports after the given date.
     */
    override fun getExportsAfter(limit: Long, after: Date): List<DBExport> {
        val builder = dao.queryBuilder()
        val where = builder.where()

        where.gt("date_time", after)


        // Sorting descending before the limit keeps the newest rows. For example, limit 3 returns
        // at most three rows dated strictly after the given time.
        builder.orderBy("date_time", false)

        builder.limit(limit)

        return builder.query()
    }
}
