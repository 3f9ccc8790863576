/*
 * Adds a date-bounded export query on top of EntityRepository for DBExport. The dao is cast to
 * DbExportDao inside the deferred work, so a dao of another type makes the Single fail with
 * ClassCastException.
 */
package repository

import app.dao.DbExportDao
import io.reactivex.Single
import java.util.Date
import net.weltanex.belotescore.data.models.DBExport

abstract class DbExportRepository :
    EntityRepository(DBExport::class.java),
    DbExportRepository2 {
    private fun queryRoundsByDate(
        id: Long,
        date: Date,
    ) = (dao as DbExportDao).getExportsAfter(id, date)

    override fun findByDate(
        id: Long,
        after: Date,
    ): Single<*> = execute { queryRoundsByDate(id, after) }
}
