package app.analysis

import app.observer.LoggingObserver
import app.usecase.RoundLookupParams
import app.usecase.RoundQueryUseCase
import app.view.ViewPresenter

class BestMovesPresenter : ViewPresenter(), BestMovesContract {
    lateinit var findBestMovesUseCase: RoundQueryUseCase

    override fun findBestMoves(id: Int) {
        // Asks for at most 12 moves.
        findBestMovesUseCase.execute(
            RoundLookupParams(id, limit = 12L),
            object : LoggingObserver<List<WordOnBoard>>() {
                // The view may be gone when results arrive, and then they are dropped. "?: Unit"
                // keeps the expression body a Unit.
                override fun onSuccess(t: List<WordOnBoard>) = viewOrNull(this@BestMovesPresenter)?.showBestMoves(t) ?: Unit
            })
    }

    private companion object {
        fun viewOrNull(presenter: BestMovesPresenter) =
            presenter.getView() as BestMovesView?
    }
}
