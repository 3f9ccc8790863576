/*
 * Loads up to 10 recent exports as soon as a view attaches and hands the list to that view's
 * showImports.
 */
package app.export

import app.observer.LoggingObserver
import app.usecase.ExportRecentGamesUseCase
import app.view.ViewPresenter
import javax.inject.Inject
import net.weltanex.belotescore.data.models.DBExport

class LatestExportsPresenter @Inject constructor() : ViewPresenter<ImportView>(), ImportViewListenerBase {

    override fun attach(view: ImportView) {
        attachView(view)
    }

    /**
     * super.attach runs before the query, so the view is registered before any result arrives. The
     * result goes to the captured view parameter and is not looked up again through getView().
     */
    fun attachView(view: ImportView) {
        super.attach(view)
        getLatestDBExportsUseCase.execute(10, object : LoggingObserver<List<DBExport>>() {

            override fun onSuccess(data: List<DBExport>) {
                view.showImports(data)
            }
        })
    }

    @Inject
    lateinit var getLatestDBExportsUseCase: ExportRecentGamesUseCase
}
