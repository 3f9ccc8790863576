/*
 * Supplies the pages of a game screen: position 0 is the score board and any other position is the
 * board view, both created for the same game id.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import net.weltanex.belotescore.ui.fragment.board.ScrabbleBoardFragment
import net.weltanex.belotescore.ui.fragment.scores.ScoreBoardFragment

class GamePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val gameId: Int
    ) : TwoPageAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) ScoreBoardFragment.create(gameId)
            else ScrabbleBoardFragment.create(gameId)
    }
}
