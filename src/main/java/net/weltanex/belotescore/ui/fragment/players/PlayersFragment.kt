/*
 * Concrete, Hilt-injected players screen that uses the injected PlayersPresenter and acts as its
 * own view model. Its loading indicator only toggles the loading view: visible on start and gone
 * on error or success. Active players are requested each time the view is created, and
 * reloadPlayers lets a holder of the fragment request them again.
 */
package net.weltanex.belotescore.ui.fragment.players

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import app.ui.host.DismissCallback
import app.ui.host.LoadingIndicator
import app.view.BasePresenter
import dagger.hilt.android.AndroidEntryPoint
import ui.players.PlayersPresenter
import ui.players.PlayersScreen

@AndroidEntryPoint(AbstractPlayersFragment::class)
class PlayersFragment : Hilt_PlayersFragment<PlayersScreen>(), PlayersScreen {

    @Inject
    lateinit var presenter: PlayersPresenter

    override val loadingIndicator = object : LoadingIndicator {
        override fun onStart(message: String?) {
            binding?.loading?.visibility = View.VISIBLE
        }

        override fun showError(
            response: String,
            successIcon: Int?,
            confirmAction: (() -> Unit)?,
            dismiss: DismissCallback?
        ) {
            // Error details, icon and callbacks are ignored; only the spinner is hidden.
            binding?.loading?.visibility = View.GONE
        }

        override fun showSuccess(message: String?) {
            binding?.loading?.visibility = View.GONE
        }
    }

    override fun createPresenter(): BasePresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reloads on every view creation; reloadPlayers is for explicit reloads.
        presenter.loadActivePlayers()
    }

    override fun createViewModel(): PlayersScreen = this

    fun reloadPlayers() {
        presenter.loadActivePlayers()
    }
}
