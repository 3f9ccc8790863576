/*
 * Feeds two pages of a remote game: the score board at position 0 and the game board at every
 * other position.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import net.weltanex.belotescore.ui.fragment.board.RemoteBoardFragment
import net.weltanex.belotescore.ui.fragment.scores.RemoteScoreBoardFragment

class RemoteFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val scoreboardFirst: Boolean,
) :
    TwoPageAdapter(fragmentManager, lifecycle) {

    /**
     * Fragments are created fresh for each request, with position 0 always giving the score board.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            RemoteScoreBoardFragment.create()
        } else {
            RemoteBoardFragment.create()
        }
    }
}
