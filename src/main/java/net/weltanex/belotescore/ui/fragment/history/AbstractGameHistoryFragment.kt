/*
 * Shows past games in a staggered grid and loads more pages as the user scrolls, acting as its own
 * view state for the injected presenter. After the view is created, the span count is set from the
 * screen width, the first page is requested through a posted call, and a scroll listener asks for
 * later pages. The presenter answers through showGames, which replaces the list for page 0 and
 * appends for later pages. Opening or replaying a game goes through the host activity only when
 * that host is a GameManagementHost. The loading indicator only toggles a progress view and does
 * not use its messages.
 */
package net.weltanex.belotescore.ui.fragment.history

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapters.GameListAdapter2
import app.ui.binding.GameHistoryBinding
import gamehistory.GameHistoryViewState
import app.ui.game.getCardHeight
import javax.inject.Inject
import app.ui.host.DismissCallback
import app.ui.host.LoadingIndicator
import app.view.BasePresenter
import net.weltanex.belotescore.base.ABaseFragment
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementHost
import scroll.EndlessScrollListener
import app.util2.widthDp

abstract class AbstractGameHistoryFragment : ABaseFragment<GameHistoryBinding, GameHistoryViewState>(),
    GameHistoryViewState {

    @Inject lateinit var presenter: GameHistoryView
    @Inject lateinit var sharedPreferences: SharedPreferences

    /**
     * Lazy, so the adapter is built on first use, after injection has set sharedPreferences; a
     * plain initializer would read the lateinit field during construction and throw.
     */
    protected val adapter: GameListAdapter2 by lazy { createAdapter(this) }
    /**
     * The binding is null while no view exists, so each callback uses safe calls and does nothing
     * then.
     */
    override val loadingIndicator: LoadingIndicator = object : LoadingIndicator {
        override fun onStart(pMessage: String?) {
            this@AbstractGameHistoryFragment.binding?.fragmentHistoryLoading?.visibility = View.VISIBLE
        }

        override fun showError(
            pMessage: String,
            pDuration: Int?,
            pAction: (() -> Unit)?,
            pActionNeutral: DismissCallback?
        ) {
            this@AbstractGameHistoryFragment.binding?.fragmentHistoryLoading?.visibility = View.GONE
        }

        override fun showSuccess(pMessage: String?) {
            this@AbstractGameHistoryFragment.binding?.fragmentHistoryLoading?.visibility = View.GONE
        }
    }

    /**
     * The fragment itself is the view state that the base class and presenter talk to.
     */
    override fun createViewModel(): GameHistoryViewState {
        return this
    }

    override fun createPresenter(): BasePresenter? {
        return presenter
    }

    /**
     * pPageIndex is not used. loadGames is called without a page, and players are refreshed only
     * when the host is a GameManagementHost.
     */
    override fun onReload(pPageIndex: Int) {
        presenter.loadGames(0, false)
        val activity = this.gameActivity
        if (activity != null) {
            activity.refreshPlayers()
        }
    }

    override fun showGames(pGames: List<Game>, pPage: Int, pIsPlayerFound: Boolean) {
        // Pages after the first are appended to the games already shown
        val games = if (pPage > 0) this.adapter.games + pGames else pGames

        // With 20 games shown and 10 arriving for page 2, the adapter gets all 30; page 0 drops
        // what was shown before.
        this.adapter.setGames(games)

        // Jumps back to the first game when a reload was asked for with a found player.
        if (pIsPlayerFound) {
            this.binding?.gameHistoryRecyclerView?.scrollToPosition(0)
        }
    }

    override fun openGame(pGame: Game) {
        // Opens the chosen game with true, where onGameCreated passes false for a replayed game.
        if (this.gameActivity != null) this.gameActivity!!.openScoreBoard(pGame, true)
    }

    override fun onGameCreated(game: Game) {
        // A replayed game is a new game, not a continued one.
        this.gameActivity?.openScoreBoard(game, false)
    }

    override fun createBinding(pInflater: LayoutInflater, pContainer: ViewGroup?): GameHistoryBinding {
        return GameHistoryBinding.inflate(pInflater, pContainer, false)
    }

    override fun onViewCreated(pRootView: View, pSavedInstanceState: Bundle?) {
        super.onViewCreated(pRootView, pSavedInstanceState)

        val layoutManager = StaggeredGridLayoutManager(this.calculateSpanCount(), RecyclerView.VERTICAL)
        this.binding?.gameHistoryRecyclerView?.setLayoutManager(layoutManager)
        this.binding?.gameHistoryRecyclerView?.setHasFixedSize(true)
        // The first load is queued on the view's message queue, so it runs after onViewCreated has
        // returned and the adapter and listener are attached.
        this.binding?.gameHistoryRecyclerView?.post {
            presenter.loadGames(0, false)
        }
        this.binding?.gameHistoryRecyclerView?.setAdapter(this.adapter)
        this.binding?.gameHistoryRecyclerView?.addOnScrollListener(ScrollLoadListener(layoutManager, this))
    }

    /**
     * Null when the host is another activity type or the fragment is detached, since a null
     * activity fails the is check.
     */
    protected val gameActivity: GameManagementHost?
        get() {
            if (activity is GameManagementHost) return activity as GameManagementHost?
            return null
        }

    /**
     * Always restarts from page 0; pIsPlayerFound is passed on so showGames can scroll to the top.
     */
    fun reloadGames(pIsPlayerFound: Boolean) {
        presenter.loadGames(0, pIsPlayerFound)
    }

    fun updateGame(pGame: Game) {
        presenter.showGameActions(pGame)
    }

    /**
     * With a 400 dp wide screen and a card height of 180, integer division gives 2 columns; a
     * screen narrower than one card gives 0, which coerceAtLeast raises to 1.
     */
    private fun calculateSpanCount(): Int {
        return (resources.displayMetrics.widthDp.toInt() / getCardHeight(
            resources
        )).coerceAtLeast(1)
    }

    // Loads the next page of games when the list is scrolled to its end
    private class ScrollLoadListener(
        pLayoutManager: StaggeredGridLayoutManager?,
        private val abstractGameHistoryFragment: AbstractGameHistoryFragment
    ) :
        EndlessScrollListener(pLayoutManager) {
        /**
         * The page number comes from EndlessScrollListener and goes straight to loadGames, without
         * the scroll-to-top flag.
         */
        override fun onLoadMore(pPage: Int, pTotalItemsCount: Int, pView: RecyclerView?) {
            this.abstractGameHistoryFragment.presenter.loadGames(pPage, false)
        }
    }

    companion object {
        /**
         * Reads the injected preferences, so it must run after injection, which the lazy adapter
         * property ensures.
         */
        private fun createAdapter(pFragment: AbstractGameHistoryFragment): GameListAdapter2 {
            return GameListAdapter2(pFragment.sharedPreferences)
                .apply { setIsEditable(true) }
        }
    }
}
