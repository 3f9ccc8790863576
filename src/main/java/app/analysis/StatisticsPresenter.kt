/*
 * Presenter offering four independent loads for a player id: scores against opponents, rounds
 * statistics, ranking counts and victories. Each call starts its own use case with the id and an
 * observer that forwards a successful result to the matching show method of the attached view. The
 * loads share no state and may be called in any order, and a result that arrives while no view is
 * attached is dropped. Only onSuccess is overridden, so every other callback keeps
 * LoggingObserver's behavior.
 */
package app.analysis

import app.observer.LoggingObserver
import app.usecase.GameByIdUseCase
import app.usecase.GetPlayerRankingsStatisticsUseCase
import app.usecase.GetPlayerUseCase
import app.usecase.PlayerByIdLoader
import app.view.ViewPresenter
import game.ranking.MatchOpponent
import game.ranking.OpponentStats
import game.ranking.PlayerRoundsStatistics
import game.ranking.RankingCountByPlayerCount
import javax.inject.Inject

class StatisticsPresenter @Inject constructor() : ViewPresenter<PlayerStatisticsView>(), PlayerStatisticsPresenter {
    @Inject lateinit var getPlayerRoundsStatisticsUseCase: GameByIdUseCase
    @Inject lateinit var getPlayerScoreAgainstOpponentsUseCase: GetPlayerUseCase
    @Inject lateinit var getVictoriesAgainstOpponentsUseCase: PlayerByIdLoader
    @Inject lateinit var getPlayerRankingsStatisticsUseCase: GetPlayerRankingsStatisticsUseCase

    override fun loadPlayerScores(id: Int) {
        getPlayerScoreAgainstOpponentsUseCase.execute(
            id,
            object : LoggingObserver<List<MatchOpponent>>() {
                override fun onSuccess(t: List<MatchOpponent>) {
                    viewOrNull(this@StatisticsPresenter)?.showPlayerScores(t)
                }
            })
    }

    /**
     * The rounds statistics come from the GameByIdUseCase held in
     * getPlayerRoundsStatisticsUseCase, and the observer type fixes its result as
     * PlayerRoundsStatistics.
     */
    override fun loadStatistics(id: Int) {
        getPlayerRoundsStatisticsUseCase.execute(
            id,
            object : LoggingObserver<PlayerRoundsStatistics>() {
                override fun onSuccess(t: PlayerRoundsStatistics) {
                    viewOrNull(this@StatisticsPresenter)?.showStatistics(t)
                }
            })
    }

    override fun loadRankingCounts(id: Int) {
        getPlayerRankingsStatisticsUseCase.execute(
            id,
            object : LoggingObserver<List<RankingCountByPlayerCount>>() {
                override fun onSuccess(t: List<RankingCountByPlayerCount>) {
                    viewOrNull(this@StatisticsPresenter)?.showRankingCounts(t)
                }
            })
    }

    override fun loadVictories(id: Int) {
        getVictoriesAgainstOpponentsUseCase.execute(
            id,
            object : LoggingObserver<List<OpponentStats>>() {
                override fun onSuccess(t: List<OpponentStats>) {
                    viewOrNull(this@StatisticsPresenter)?.showVictories(t)
                }
            })
    }

    private companion object {
        /**
         * The nullable cast turns a missing view into null, which the safe calls in each observer
         * make a no-op.
         */
        private fun viewOrNull(presenter: StatisticsPresenter) =
            presenter.getView() as PlayerStatisticsView?
    }
}
