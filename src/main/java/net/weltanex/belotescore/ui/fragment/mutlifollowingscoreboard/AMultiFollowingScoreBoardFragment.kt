/*
 * Follows a remote game room in a view pager with a scores page and a board page below a toolbar.
 * onViewCreated passes the room id from the arguments to the injected presenter, sets up the
 * toolbar and pager, and registers a child lifecycle callback. That callback redraws from the game
 * the presenter already holds whenever a page's view is created later. The close menu item hands
 * this fragment back to a MultiFollowActivity host. Subclasses supply onGame and the binding.
 */
package net.weltanex.belotescore.ui.fragment.mutlifollowingscoreboard

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.adapters.RemoteFragmentAdapter
import app.ui.binding.MultiFollowingScoreBoardBinding
import javax.inject.Inject
import app.view.BasePresenter
import net.weltanex.belotescore.base.ABaseFragment
import net.weltanex.belotescore.ui.activity.mutlifollow.MultiFollowActivity
import net.weltanex.scrabbleassistant.R
import app.game.controller.GameView
import app.game.controller.GameViewListener as GameViewState
import app.ui.util.getActionBarSize

abstract class AMultiFollowingScoreBoardFragment
    :
    ABaseFragment<MultiFollowingScoreBoardBinding, GameViewState>(),
    GameViewState {

    @Inject
    lateinit var presenter: GameView

    private val pagerAdapter by lazy {
        RemoteFragmentAdapter(
            childFragmentManager,
            lifecycle, true
        )
    }
    // A page made after the room arrived draws the game the presenter already holds.
    private val pageViewCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
            // Fires for any child view and calls onGame with false, which in the subclass updates
            // both pages; nothing happens before the presenter has a game.
            presenter.game?.let { onGame(it, false) }
        }
    }

    override fun createPresenter(): BasePresenter? {
        return this.presenter
    }

    override fun onViewCreated(pRootView: View, pSavedInstanceState: Bundle?) {
        super.onViewCreated(pRootView, pSavedInstanceState)
        // The room id is null when the argument is missing and is passed on as is.
        this.presenter.setRoomId(this.remoteRoomId)
        this.binding?.toolbar?.let { pToolbar ->
            pToolbar.layoutParams.height = getActionBarSize(pToolbar.context)
        }
        binding?.toolbar?.title = getString(R.string.game_in_progress)
        binding?.toolbar?.setTitleCentered(true)
        binding?.toolbar?.inflateMenu(R.menu.menu_remote_multi_score_board_fragment)
        binding?.toolbar?.setOnMenuItemClickListener { pItem: MenuItem -> this.onMenuItemSelected(pItem) }
        // Page 0 is bound to the scores menu item and page 1 to the board item.
        binding?.viewPagerWithBottomNavigationView?.setAdapter(pagerAdapter, R.menu.bottom_menu_score_board,
            arrayOf(0 to R.id.action_scores, 1 to R.id.action_board))
        // Unregistering first keeps a recreated view from adding the callback twice, which would
        // redraw each new page twice; false limits it to direct children.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(pageViewCallbacks)
        childFragmentManager.registerFragmentLifecycleCallbacks(pageViewCallbacks, false)
    }

    // Same key that newInstance in the subclass writes.
    val remoteRoomId: String?
        get() = arguments?.getString("REMOTE_ROOM_ID")

    private fun onMenuItemSelected(pItem: MenuItem): Boolean {
        if (pItem.itemId == R.id.menu_close) {
            multiFollowActivity?.attachFragment(this)
        }
        // Returns true for every item, so every click counts as handled.
        return true
    }

    private val multiFollowActivity: MultiFollowActivity?
        get() {
            // An is check against the nullable type also passes for null, so a detached fragment
            // gets null here.
            if (activity is MultiFollowActivity?) return activity as MultiFollowActivity?
            return null
        }
}
