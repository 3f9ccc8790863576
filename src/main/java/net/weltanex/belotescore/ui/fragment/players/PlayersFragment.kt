package net.weltanex.belotescore.ui.fragment.players

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import app.ui.host.DismissCallback
import app.ui.host.LoadingIndicator
import app.view.BasePresenter
import players.PlayersPresenter
import players.PlayersView

class PlayersFragment : Hilt_PlayersFragment<PlayersView>(), PlayersView {

    @Inject
    lateinit var presenter: PlayersPresenter

    /**
     * The spinner is hidden on success and on failure alike; messages and icons are ignored. Safe
     * calls skip the update once the view is gone.
     */
    override val loadingCallback = object : LoadingIndicator {
        override fun onStart(message: String?) {
            binding?.loading?.visibility = View.VISIBLE
        }

        override fun onSuccess(
            response: String,
            successIcon: Int?,
            confirmAction: (() -> Unit)?,
            dismiss: DismissCallback?
        ) {
            binding?.loading?.visibility = View.GONE
        }

        override fun onFailure(message: String?) {
            binding?.loading?.visibility = View.GONE
        }
    }

    override fun providePresenter(): BasePresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reloads on every view creation; refreshPlayers is for explicit reloads.
        presenter.loadPlayers()
    }

    override fun getPlayersView(): PlayersView = this

    fun refreshPlayers() {
        presenter.loadPlayers()
    }
}
