/*
 * Lists a player's best moves. onViewCreated attaches a RoundAdapter to the bestMoves list and
 * asks the injected presenter to load moves for the player id in the arguments. The presenter
 * answers through showRounds, which replaces the adapter's rounds. Tapping a row opens the
 * scoreboard activity for that game and round. The fragment acts as its own view model.
 */
package net.weltanex.belotescore.ui.fragment.player

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.RoundAdapter
import app.analysis.BestMovesContract
import app.analysis.BestMovesView
import app.ui.binding.FragmentPlayerBestMovesBinding
import app.view.BasePresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.weltanex.belotescore.base.ABaseFragment
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Round
import net.weltanex.scrabbleassistant.R

@AndroidEntryPoint(ABaseFragment::class)
class PlayerBestMovesFragment :
    Hilt_PlayerBestMovesFragment<FragmentPlayerBestMovesBinding, BestMovesView>(),
    BestMovesView {


    companion object {
        fun newInstance(playerId: Int) = PlayerBestMovesFragment().apply {
            arguments = Bundle().apply {
                putInt("player_id", playerId)
            }
        }
    }

    @Inject
    lateinit var presenter: BestMovesContract

    /**
     * Created once per fragment instance, so the same adapter and its rows are reattached whenever
     * the view is recreated.
     */
    private val adapter = RoundAdapter { game, round -> openScoreBoard(game, round) }

    private fun openScoreBoard(game: Game, bestMove: Round) {
        // The activity is addressed by a class-name string, so renaming that class fails only at
        // runtime, when the row is tapped.
        val intent = Intent().setClassName(requireContext(), "net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity")
        intent.putExtra("GAME_ID", game.gameId)
        // The round's longId travels as ROUND_ID next to the game's id, which lets the scoreboard
        // open at that move.
        intent.putExtra("ROUND_ID", bestMove.longId)
        startActivity(intent)
    }

    override fun createPresenter(): BasePresenter = presenter

    override fun showRounds(rounds: List<Round>) {
        adapter.setRounds(rounds)
        // Reports the whole list as changed, since the adapter may already hold rows.
        adapter.notifyDataSetChanged()
    }

    override fun createViewModel(): BestMovesView = this

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentPlayerBestMovesBinding =
        FragmentPlayerBestMovesBinding.bind(inflater.inflate(R.layout.fragment_player_best_moves, container, false))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.bestMoves?.adapter = adapter
        // Without arguments nothing is loaded. A bundle without player_id would load player 0.
        arguments?.let {
            presenter.loadBestMoves(it.getInt("player_id"))
        }
    }
}
