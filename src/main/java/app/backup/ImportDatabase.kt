package app.backup

import android.app.Application
import app.cloudsync.CloudDatabaseTransfer
import app.dao.GameDatabaseHelper
import reactive.Observable
import java.io.File
import net.weltanex.belotescore.ScoreApp
import usecases.UseCase

class ImportDatabase : UseCase() {
    internal lateinit var repository: CloudDatabaseTransfer
    internal lateinit var databaseHelper: GameDatabaseHelper
    internal lateinit var app: Application

    override fun createSingle(param: Any?): Observable<*> {
        // The parameter must be a non-null String; anything else throws here.
        return importDatabase(param as String)
    }

    protected fun importDatabase(parameter: String): Observable<Unit> {
        val cacheDir = (app as ScoreApp).cacheDir
        val fileName = cacheDir.path +
                File.separator +
                parameter + ".db"
        val tempFile = File(fileName)
        // Rejects a code that resolves outside the cache directory, such as one containing "../";
        // require throws before any download starts.
        require(tempFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
            "Invalid import code"
        }
        return repository
            .downloadDatabase(parameter, tempFile)
            .flatMap {
                // Restore reads the downloaded file's path.
                databaseHelper.restoreDatabase(it.path)
                Observable.just(Unit)
            }
    }
}
