package net.weltanex.belotescore.ui.fragment.follow

import dagger.hilt.android.AndroidEntryPoint
import app.lobby.GamesPresenter
import javax.inject.Inject

@AndroidEntryPoint
class GamesFollowingFragment : AGamesFollowingFragment<GamesPresenter>() {

    /**
     * Fills the base class's abstract presenter with the injected GamesPresenter.
     */
    @Inject
    override lateinit var presenter: GamesPresenter
}
