/*
 * Concrete DBExport repository whose import passes the export to the DAO's upsertByCode on the
 * background scheduler.
 */
package repository

import app.dao.DbExportDao
import net.weltanex.belotescore.data.models.DBExport

class DbExportStore : DbExportRepository(), DbExportRepository2 {
    private fun storeExport(dbExport: DBExport) = (dao as DbExportDao).upsertByCode(dbExport)

    override fun importExport(dbExport: DBExport) = execute { this.storeExport(dbExport) }
}
