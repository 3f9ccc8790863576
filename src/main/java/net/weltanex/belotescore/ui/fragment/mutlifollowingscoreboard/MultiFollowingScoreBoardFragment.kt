package net.weltanex.belotescore.ui.fragment.mutlifollowingscoreboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MultiFollowingScoreBoardBinding
import net.weltanex.belotescore.data.firestore.FSGame
import jallalor.game.presenter.GameViewState

/**
 * Hilt entry point, required for the inherited presenter to be injected.
 */
@AndroidEntryPoint
class MultiFollowingScoreBoardFragment : AMultiFollowingScoreBoardFragment() {
    override fun onRemoteRoomId(pRoomId: String) {
    }

    override fun onFirestoreGame(pGame: FSGame, pIsLoaded: Boolean) {
        TODO("Not yet implemented")
    }

    override fun createViewModel(): GameViewState {
        return this
    }

    override fun createBinding(pInflater: LayoutInflater, pContainer: ViewGroup?): MultiFollowingScoreBoardBinding {
        return MultiFollowingScoreBoardBinding.inflate(pInflater, pContainer, false)
    }

    companion object {
        /**
         * The room id goes into arguments so that the framework restores it when it recreates the
         * fragment, and remoteRoomId reads it back.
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
