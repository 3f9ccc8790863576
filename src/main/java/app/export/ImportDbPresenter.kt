/*
 * Runs a database import for a selected file: onFileSelected signs in through
 * authenticationManager, and only after sign-in succeeds passes the selected value to the import
 * use case. Results go to a view of type ExportViewListener: a successful import calls
 * onExportClicked, while both a sign-in failure and an import failure call onExportDone.
 */
package app.export

import com.google.firebase.auth.FirebaseUser
import app.backup.ImportDatabase
import app.game.AnonymousSignIn
import app.observer.LoggingObserver
import app.view.ViewPresenter
import javax.inject.Inject

class ImportDbPresenter @Inject constructor() : ViewPresenter<ExportViewListener>(), ImportViewListenerExt {

    @Inject
    lateinit var importDBUseCase: ImportDatabase

    @Inject
    lateinit var authenticationManager: AnonymousSignIn

    /**
     * instanceId is handed on as the filePath that the import use case receives.
     */
    override fun onFileSelected(instanceId: String) {
        val successCallback = { user: FirebaseUser, isNew: Boolean -> importDb(instanceId, user, isNew) }
        val errorCallback = { ex: Exception -> handleImportError(ex) }
        authenticationManager.signIn(successCallback, errorCallback)
    }

    private fun importDb(filePath: String, user: FirebaseUser, isNew: Boolean) {
        importDBUseCase.execute(filePath, object : LoggingObserver<Unit>() {

            override fun onSuccess(response: Unit) {
                getView()?.onExportClicked()
            }

            override fun onError(ex: Throwable) {
                // The error is passed to LoggingObserver before the view is notified.
                super.onError(ex)
                getView()?.onExportDone()
            }
        })
    }

    private fun handleImportError(exception: Exception) {
        getView()?.onExportDone()
    }
}
