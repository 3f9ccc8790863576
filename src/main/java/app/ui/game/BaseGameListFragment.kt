/*
 * Loads pages of saved games and hands them to the host view. loadGames starts the host's loading
 * indicator and asks the use case for one page. LoadGamesCallback then passes the games to
 * showGames with the same page number and reload flag. The host is found by casting the fragment's
 * view to GameHistoryViewState, so each host step is skipped when there is no view.
 */
package app.ui.game

import android.content.res.Resources
import app.ui.host.LoadingIndicator
import app.usecase.GameDeleter
import app.usecase.LoadGamesUseCase
import app.usecase.PageSizeConfig
import app.usecase.SingleObserverBase
import app.view.ViewPresenter
import gamehistory.GameHistoryViewState
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.ui.fragment.history.GameHistoryView
import net.weltanex.scrabbleassistant.R

abstract class BaseGameListFragment : ViewPresenter<GameHistoryViewState>(), GameHistoryView {

    companion object {
        fun getHostFragment(fragment: BaseGameListFragment) = fragment.view as GameHistoryViewState?
    }

    @Inject lateinit var loadGamesUseCase: LoadGamesUseCase
    @Inject lateinit var deleteGameUseCase: GameDeleter
    @Inject lateinit var resources: Resources


    inner class LoadGamesCallback(
        private val page: Int,
        private val reload: Boolean,
        messageHandler: LoadingIndicator?,
        errorMessage: String
    ) : SingleObserverBase<Any>(messageHandler, errorMessage) {

        override fun logError(e: Throwable) {
        }

        override fun handleResult(result: Any) {
            // A failed result, or one holding null, is shown as an empty list rather than reported
            // here.
            getHostFragment(this@BaseGameListFragment)?.showGames(
                @Suppress("UNCHECKED_CAST")
                ((result as Result<*>).getOrNull() as List<Game>?) ?: emptyList(),
                page,
                reload
            )
        }
    }


    override fun loadGames(page: Int, reload: Boolean) {
        getHostFragment(this)?.loadingIndicator?.onStart()
        val config = PageSizeConfig(page)
        loadGamesUseCase.execute(
            config,
            LoadGamesCallback(
                page,
                reload,
                getHostFragment(this)?.loadingIndicator,
                resources.getString(R.string.history_cannot_be_loaded)
            )
        )
    }
}
