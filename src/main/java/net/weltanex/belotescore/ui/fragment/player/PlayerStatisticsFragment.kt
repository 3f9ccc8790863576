/*
 * Shows a player's statistics: ranking counts per player count, per-turn averages, scores against
 * each opponent, and victories, ties and defeats per opponent. onCreateView turns off nested
 * scrolling for the two opponent lists and titles the scores list with the player name taken from
 * the hosting activity's intent. onViewCreated creates both adapters and only then starts four
 * presenter loads for the player id in the arguments. The presenter replies through the show
 * callbacks, which fill the bound views and the adapters. The fragment acts as its own view model.
 */
package net.weltanex.belotescore.ui.fragment.player

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.ScoreAdapter
import app.adapters.TotalsAdapter
import app.analysis.PlayerStatisticsPresenter
import app.analysis.PlayerStatisticsView
import app.ui.binding.PlayerStatisticsBinding2
import app.util2.NumberFormatter
import net.weltanex.belotescore.base.ABaseFragment
import app.view.BasePresenter
import dagger.hilt.android.AndroidEntryPoint
import game.ranking.MatchOpponent
import game.ranking.OpponentStats
import game.ranking.PlayerRoundsStatistics
import game.ranking.RankingCountByPlayerCount
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Player
import net.weltanex.scrabbleassistant.R

@AndroidEntryPoint(ABaseFragment::class)
class PlayerStatisticsFragment :
    Hilt_PlayerStatisticsFragment<PlayerStatisticsBinding2, PlayerStatisticsView>(),
    PlayerStatisticsView {
    companion object {
        fun newInstance(playerId: Int) = PlayerStatisticsFragment().apply {
            arguments = Bundle().apply {
                putInt("player_id", playerId)
            }
        }
    }

    @Inject
    lateinit var presenter: PlayerStatisticsPresenter

    /**
     * Both adapters are lateinit and assigned in onViewCreated. showPlayerScores or showVictories
     * arriving before that would throw UninitializedPropertyAccessException, so the loads are
     * started only after assignment.
     */
    private lateinit var playerScoreAgainstOpponentAdapter: ScoreAdapter

    private lateinit var victoriesTiesDefeatsVsOpponentAdapter: TotalsAdapter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PlayerStatisticsBinding2 =
        PlayerStatisticsBinding2.inflate(inflater, container, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding?.playerScoresAgainstOpponents?.isNestedScrollingEnabled = false
        binding?.victoriesAgainstOpponents?.isNestedScrollingEnabled = false
        val player: Player? = activity?.intent?.let {
            // From API 33 the typed getSerializableExtra is used; older versions use the untyped
            // call with a safe cast. Either way a missing or mismatched extra yields null and
            // leaves the label unchanged.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializableExtra("player", Player::class.java)
            } else {
                it.getSerializableExtra("player") as? Player
            }
        }
        player?.playerName?.let {
            binding?.playerScoresAgainstOpponentsPlayerLabel?.text =
                resources.getString(R.string.player_points, it)
        }
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.playerScoresAgainstOpponents?.isNestedScrollingEnabled = false
        playerScoreAgainstOpponentAdapter = ScoreAdapter()
        binding?.playerScoresAgainstOpponents?.adapter = playerScoreAgainstOpponentAdapter

        victoriesTiesDefeatsVsOpponentAdapter = TotalsAdapter()
        binding?.victoriesAgainstOpponents?.adapter = victoriesTiesDefeatsVsOpponentAdapter

        // The four loads are independent requests, and each one reports back through its own show
        // method.
        arguments?.let {
            val id = it.getInt("player_id")
            presenter.loadRankingCounts(id)
            presenter.loadStatistics(id)
            presenter.loadPlayerScores(id)
            presenter.loadVictories(id)
        }
    }

    override fun createPresenter(): BasePresenter = presenter

    override fun showRankingCounts(rankingCounts: List<RankingCountByPlayerCount>) {
        // Each flag records whether that player-count group has any ranking entries. Groups other
        // than 2, 3 or 4 players are ignored.
        var twoRounds = false
        var threeRounds = false
        var fourRounds = false
        rankingCounts.forEach {
            when (it.playerCount) {
                2 -> {
                    binding?.statsTwoPlayers?.bindRankingCount(it)
                    twoRounds = it.rankingCounts.isNotEmpty()
                }

                3 -> {
                    binding?.statsThreePlayers?.bindRankingCount(it)
                    threeRounds = it.rankingCounts.isNotEmpty()
                }

                4 -> {
                    binding?.statsFourPlayers?.bindRankingCount(it)
                    fourRounds = it.rankingCounts.isNotEmpty()
                }
            }
        }
        // Separator 1 sits after the two-player block and separator 2 after the three-player
        // block. For example, with only the 2- and 4-player groups filled, only separator 1 is
        // shown. This method only ever makes separators visible and never hides them.
        if (twoRounds && threeRounds) {
            binding?.statsSeparator1?.visibility = View.VISIBLE
        }
        if (threeRounds && fourRounds) {
            binding?.statsSeparator2?.visibility = View.VISIBLE
        }
        if (twoRounds && !threeRounds && fourRounds) {
            binding?.statsSeparator1?.visibility = View.VISIBLE
        }
    }

    override fun showStatistics(statistics: PlayerRoundsStatistics) {
        // With no rounds the averages would mean nothing, so a dash is shown; otherwise the value
        // is formatted with two decimals.
        binding?.pointsPerTurnValue?.text = if (statistics.roundsCount > 0) {
            NumberFormatter.format(statistics.pointsPerTurn, 2)
        } else {
            "-"
        }
        binding?.tilesCountPerTurnValue?.text = if (statistics.roundsCount > 0) {
            NumberFormatter.format(statistics.tilesCountPerTurn, 2)
        } else {
            "-"
        }
    }

    override fun showPlayerScores(playerScores: List<MatchOpponent>) {
        // Rows are sorted by opponent name and reported as inserted from position 0, which matches
        // filling an empty adapter.
        playerScoreAgainstOpponentAdapter.items = playerScores.sortedWith(OpponentScoreComparator())
        playerScoreAgainstOpponentAdapter.notifyItemRangeInserted(0, playerScores.size)
    }

    override fun showVictories(victories: List<OpponentStats>) {
        if (victories.isEmpty()) {
            binding?.victoriesAgainstOpponentsContainer?.visibility = View.GONE
        } else {
            binding?.victoriesAgainstOpponentsContainer?.visibility = View.VISIBLE
            // The tie label appears only when the draws summed over all opponents exceed zero. For
            // example, draws of 0, 2 and 0 give 2, so it is shown.
            binding?.victoriesAgainstOpponentsTieLabel?.visibility =
                if (victories.sumOf { it.draws } > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            victoriesTiesDefeatsVsOpponentAdapter.items = victories.sortedWith(VictoryComparator())
            victoriesTiesDefeatsVsOpponentAdapter.notifyItemRangeInserted(0, victories.size)
        }
    }

    override fun createViewModel(): PlayerStatisticsView = this

    /**
     * compareValues orders a null opponent name before any non-null name, so unnamed opponents
     * come first; VictoryComparator below uses the same rule.
     */
    private class OpponentScoreComparator : Comparator<MatchOpponent> {
        override fun compare(
            o1: MatchOpponent,
            o2: MatchOpponent,
        ) = compareValues(o1.opponentName, o2.opponentName)
    }

    private class VictoryComparator : Comparator<OpponentStats> {
        override fun compare(
            o1: OpponentStats,
            o2: OpponentStats,
        ) = compareValues(o1.opponentName, o2.opponentName)
    }
}
