/*
 * Restores the game database from a cloud copy identified by a code. The file is downloaded to
 * <cache>/<code>.db and then handed to the database helper, after which the Single emits Unit.
 */
package app.backup

import android.app.Application
import app.cloudsync.CloudDatabaseTransfer
import app.dao.GameDatabaseHelper
import io.reactivex.Single
import javax.inject.Inject
import java.io.File
import net.weltanex.belotescore.ScoreApp
import usecases.UseCase

class ImportDatabase @Inject constructor() : UseCase<String, Unit>() {
    @Inject internal lateinit var repository: CloudDatabaseTransfer
    @Inject internal lateinit var databaseHelper: GameDatabaseHelper
    @Inject internal lateinit var app: Application

    override fun createSingle(param: String): Single<Unit> {
        return importDatabase(param)
    }

    protected fun importDatabase(parameter: String): Single<Unit> {
        val cacheDir = (app as ScoreApp).cacheDir
        val fileName = cacheDir.path +
                File.separator +
                parameter + ".db"
        val tempFile = File(fileName)
        // Rejects codes that lead out of the cache directory: for example, "../x" resolves outside
        // it, which throws IllegalArgumentException at call time before any download starts.
        require(tempFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
            "Invalid import code"
        }
        return repository
            .downloadDatabase(parameter, tempFile)
            .flatMap {
                databaseHelper.restoreDatabase(it.path)
                Single.just(Unit)
            }
    }
}
