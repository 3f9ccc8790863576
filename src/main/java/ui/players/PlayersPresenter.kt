/*
 * Loads the active players for the attached screen. It starts the screen's loading indicator, runs
 * the loader with -1, and hands the result to an inner observer, which passes the players to the
 * screen's showPlayers.
 */
package ui.players

import android.content.res.Resources
import app.ui.host.LoadingIndicator
import app.usecase.PlayerLoaderById
import app.usecase.SingleObserverBase
import app.view.ViewPresenter
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Player
import net.weltanex.scrabbleassistant.R

class PlayersPresenter @Inject constructor() : ViewPresenter<PlayersScreen>(), PlayersContract {

    @Inject
    lateinit var getActivePlayersUseCase: PlayerLoaderById

    @Inject
    lateinit var resources: Resources

    override fun loadActivePlayers() {
        currentView()?.loadingIndicator?.onStart()
        // The indicator and error text are captured now, but the view is looked up again when the
        // result arrives, so a screen detached by then receives nothing.
        getActivePlayersUseCase.execute(
            -1,
            PlayersLoadObserver(
                indicator = currentView()?.loadingIndicator,
                errorMessage = resources.getString(R.string.players_cannot_be_loaded),
            )
        )
    }

    /**
     * Casts the presenter's view. A null view gives null, so every call made through this with ?.
     * is skipped.
     */
    private fun currentView(): PlayersScreen? = view as PlayersScreen?

    inner class PlayersLoadObserver(indicator: LoadingIndicator?, errorMessage: String) :
        SingleObserverBase<List<Player>>(indicator, errorMessage) {
        override fun logError(e: Throwable) = Unit
        override fun handleResult(result: List<Player>) {
            showPlayers(result)
        }

        private fun showPlayers(players: List<Player>) = currentView()?.showPlayers(players)
    }
}
