/*
 * Follows a single remote room. The fragment is its own view state and inflates its own binding.
 * On each game update it pushes the game into the two pager pages, found by tag. newInstance
 * stores the room id under the key the base class reads. Room messages get no handling.
 */
package net.weltanex.belotescore.ui.fragment.mutlifollowingscoreboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.MultiFollowingScoreBoardBinding
import net.weltanex.belotescore.data.firestore.FSGame
import app.game.controller.GameViewListener as GameViewState
import net.weltanex.belotescore.ui.fragment.board.RemoteBoardFragment
import net.weltanex.belotescore.ui.fragment.scores.RemoteScoreBoardFragment

class MultiFollowingScoreBoardFragment : Hilt_MultiFollowingScoreBoardFragment() {
    override fun onMessage(pRoomId: String) {
    }

    /**
     * Each page shows the game as the remote scoreboard's pages do; a page not created yet is
     * skipped for this update.
     */
    override fun onGame(pGame: FSGame, pIsLoaded: Boolean) {
        // Scores are drawn only when the game has a player list; the board page is updated either
        // way. A missing page is skipped, but a page of another type under that tag would fail the
        // cast.
        pGame.gamePlayerList?.let {
            (childFragmentManager.findFragmentByTag("f0") as RemoteScoreBoardFragment?)?.renderScores(pGame, it)
        }
        (childFragmentManager.findFragmentByTag("f1") as RemoteBoardFragment?)?.setGame(pGame)
    }

    override fun createViewModel(): GameViewState {
        return this
    }

    override fun createBinding(pInflater: LayoutInflater, pContainer: ViewGroup?): MultiFollowingScoreBoardBinding {
        return MultiFollowingScoreBoardBinding.inflate(pInflater, pContainer, false)
    }

    companion object {
        /**
         * Puts the room id in the arguments so that remoteRoomId can read it in onViewCreated,
         * including after the fragment is recreated.
         */
        fun newInstance(pRoomId: String): MultiFollowingScoreBoardFragment {
            return MultiFollowingScoreBoardFragment().apply {
                arguments = Bundle().apply {
                    putString("REMOTE_ROOM_ID", pRoomId)
                }
            }
        }
    }
}
