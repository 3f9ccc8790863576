package net.weltanex.belotescore.ui.fragment.follow

import dagger.hilt.android.AndroidEntryPoint
import app.lobby.FollowingPresenter
import javax.inject.Inject

@AndroidEntryPoint(AGamesFollowingFragment::class)
class GamesFollowingFragment : Hilt_GamesFollowingFragment<FollowingPresenter>() {

    /**
     * Fills the base class's abstract presenter with the injected FollowingPresenter.
     */
    @Inject
    override lateinit var presenter: FollowingPresenter
}
