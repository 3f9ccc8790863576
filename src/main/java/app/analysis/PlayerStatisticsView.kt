package app.analysis

import app.view.BoardView
import game.ranking.MatchOpponent
import game.ranking.OpponentStats
import game.ranking.PlayerRoundsStatistics
import game.ranking.RankingCountByPlayerCount

/**
 * The statistics tab: ranks by player count, per-turn averages, points and results against each
 * opponent.
 */
interface PlayerStatisticsView : BoardView {
    fun showRankingCounts(rankingCounts: List<RankingCountByPlayerCount>)

    fun showStatistics(statistics: PlayerRoundsStatistics)

    fun showPlayerScores(playerScores: List<MatchOpponent>)

    fun showVictories(victories: List<OpponentStats>)
}
