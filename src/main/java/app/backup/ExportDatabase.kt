package app.backup

import android.app.Application
import app.cloudsync.CloudDatabaseTransfer
import app.dao.GameDatabaseHelper
import reactive.Observable
import java.io.File
import net.weltanex.belotescore.ScoreApp
import net.weltanex.belotescore.data.models.DBExport
import repository.DbExportRepository
import usecases.UseCase
import util.RandomStrings

class ExportDatabase : UseCase() {
    internal lateinit var importExportRepository: CloudDatabaseTransfer
    internal lateinit var dbExportRepository: DbExportRepository
    internal lateinit var databaseHelper: GameDatabaseHelper
    internal lateinit var app: Application

    override fun createSingle(param: Any?): Observable<*> {
        // A non-String, non-null parameter throws ClassCastException here.
        return exportDatabase(param as String?)
    }

    protected fun exportDatabase(user: String?)
            : Observable<Unit> {
        val cachedDir = (app as ScoreApp).cacheDir.path
        // The upload reads the database file at the path returned for the cache directory.
        val dbPath = databaseHelper.copyDatabaseTo(cachedDir)
        // Without a given name the upload gets a random one
        val username = user ?: RandomStrings.randomString(8)
        return importExportRepository
            .uploadDatabase(username, File(dbPath))
            .flatMap { code ->
                dbExportRepository.importExport(
                    DBExport().apply { setCode(code) }
                )
            }
    }
}
