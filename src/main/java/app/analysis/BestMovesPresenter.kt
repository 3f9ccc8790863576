/*
 * Presents rounds for an id: queries the round use case and passes the resulting list to the
 * attached view, if one is attached.
 */
package app.analysis

import app.observer.LoggingObserver
import app.usecase.RoundLookupParams
import app.usecase.RoundQueryUseCase
import app.view.ViewPresenter
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Round

class BestMovesPresenter @Inject constructor() : ViewPresenter<BestMovesView>(), BestMovesContract {
    @Inject lateinit var findBestMovesUseCase: RoundQueryUseCase

    override fun loadBestMoves(id: Int) {
        findBestMovesUseCase.execute(
            RoundLookupParams(id, timestamp = 12L),
            object : LoggingObserver<List<Round>>() {
                // The elvis returns Unit when the view is detached, so the expression still
                // matches onSuccess's Unit return.
                override fun onSuccess(t: List<Round>) = viewOrNull(this@BestMovesPresenter)?.showRounds(t) ?: Unit
            })
    }

    private companion object {
        fun viewOrNull(presenter: BestMovesPresenter) =
            presenter.getView() as BestMovesView?
    }
}
