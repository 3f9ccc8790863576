package repository

import dao.DbExportDao
import net.weltanex.belotescore.data.models.DBExport

class DbExportStore : DbExportRepository(), DbExportStoreContract {
    /**
     * Uses DbExportDao's n rather than the inherited create path.
     */
    private fun storeExport(dbExport: DBExport) = (dao as DbExportDao).n(dbExport)

    override fun importExport(dbExport: DBExport) = execute { this.storeExport(dbExport) }
}
