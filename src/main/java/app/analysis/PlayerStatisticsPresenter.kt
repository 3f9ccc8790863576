package app.analysis

import app.view.BasePresenter

/**
 * The statistics tab's loads, each for one player id.
 */
interface PlayerStatisticsPresenter : BasePresenter {
    fun loadRankingCounts(id: Int)

    fun loadStatistics(id: Int)

    fun loadPlayerScores(id: Int)

    fun loadVictories(id: Int)
}
