/*
 * Exports the local game database. A copy in the app cache directory is uploaded under the given
 * name, or a random eight-character one, and the code returned by the upload is passed, inside a
 * DBExport, to the export repository, whose result the Single emits.
 */
package app.backup

import android.app.Application
import app.cloudsync.CloudDatabaseTransfer
import app.dao.GameDatabaseHelper
import io.reactivex.Single
import java.io.File
import net.weltanex.belotescore.ScoreApp
import net.weltanex.belotescore.data.models.DBExport
import javax.inject.Inject
import repository.DbExportRepository2
import usecases.UseCase
import util.RandomStrings

class ExportDatabase @Inject constructor() : UseCase<String?, DBExport>() {
    @Inject internal lateinit var importExportRepository: CloudDatabaseTransfer
    @Inject internal lateinit var dbExportRepository: DbExportRepository2
    @Inject internal lateinit var databaseHelper: GameDatabaseHelper
    @Inject internal lateinit var app: Application

    override fun createSingle(param: String?): Single<DBExport> {
        return exportDatabase(param)
    }

    protected fun exportDatabase(user: String?)
            : Single<DBExport> {
        val cachedDir = (app as ScoreApp).cacheDir.path
        // The copy is made right away when the Single is created, not when it is subscribed.
        val dbPath = databaseHelper.copyDatabaseTo(cachedDir)
        // Without a given name the upload gets a random one
        val username = user ?: RandomStrings.randomString(8)
        return importExportRepository
            .uploadDatabase(username, File(dbPath))
            .flatMap { code ->
                dbExportRepository.importExport(
                    DBExport().apply { this.code = code }
                ) as Single<DBExport>
            }
    }
}
