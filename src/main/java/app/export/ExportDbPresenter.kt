/*
 * Drives a database export screen: checkExportLimit asks the recent-exports use case for up to 10
 * entries and passes the tenth entry's code to the view. startExport first signs in through
 * authenticationManager and then runs the export use case. onImportStarted runs the save use case
 * and shows the resulting path. Each asynchronous result reaches the view through getView(), so a
 * result that arrives while no view is attached is dropped.
 */
package app.export

import com.google.firebase.auth.FirebaseUser
import app.backup.ExportDatabase
import app.game.AnonymousSignIn
import app.observer.LoggingObserver
import app.observer.LoggingSingleObserver
import app.usecase.DictionaryCacheLoader
import app.usecase.ExportRecentGamesUseCase
import app.view.ViewPresenter
import javax.inject.Inject
import net.weltanex.belotescore.data.models.DBExport

class ExportDbPresenter @Inject constructor() : ViewPresenter<ExportView>(), ImportViewListener {

    @Inject
    lateinit var getLatestDBExportsUseCase: ExportRecentGamesUseCase

    @Inject
    lateinit var exportDBUseCase: ExportDatabase

    @Inject
    lateinit var saveDBUseCase: DictionaryCacheLoader

    @Inject
    lateinit var authenticationManager: AnonymousSignIn

    override fun onImportStarted() {
        saveDBUseCase.execute(object : LoggingSingleObserver<String>() {

            override fun onSuccess(res: String) {
                val view = getView()
                view?.showPath(res)
            }

            // super.onError is called first so the failure is still handled by
            // LoggingSingleObserver before the view shows its error.
            override fun onError(ex: Throwable) {
                super.onError(ex)
                getView()?.showExportError()
            }
        })
    }

    override fun checkExportLimit() {
        // The count of 10 matches the getOrNull(9) index below; with fewer than 10 exports the
        // view gets null.
        getLatestDBExportsUseCase.execute(10, object : LoggingObserver<List<DBExport>>() {

            override fun onSuccess(data: List<DBExport>) {
                // getOrNull(9) takes the tenth export. With 7 exports it returns null, and null is
                // passed to warnExportLimit.
                getView()?.warnExportLimit(data.getOrNull(9)?.code)
            }
        })
    }

    override fun startExport(fileName: String?) {
        val successCallback = { user: FirebaseUser, isNew: Boolean -> exportDb(fileName, user, isNew) }
        val errorCallback = { ex: Exception -> handleExportError(ex) }
        // The export runs only after sign-in succeeds; a sign-in failure goes straight to
        // showExportError.
        authenticationManager.signIn(successCallback, errorCallback)
    }

    private fun exportDb(fileName: String?, user: FirebaseUser, isNew: Boolean) {
        // fileName may be null here and is passed on unchanged to the export use case.
        exportDBUseCase.execute(fileName, ExportCallback(this))
    }

    private fun handleExportError(exception: Exception) {
        getView()?.showExportError()
    }

    /**
     * A nested class without inner, so it reaches the view only through the presenter it is given.
     */
    class ExportCallback(private val presenter: ExportDbPresenter) : LoggingSingleObserver<DBExport>() {

        override fun onSuccess(dbExport: DBExport) {
            val fileName = dbExport.code
            // When the export has no file name, nothing is shown and showExportError is not called.
            if (fileName != null) {
                presenter.getView()?.showFileName(fileName)
            }
        }

        override fun onError(ex: Throwable) {
            // Export failures and sign-in failures both end in the same showExportError call.
            super.onError(ex)
            presenter.getView()?.showExportError()
        }
    }
}
