package app.analysis

import app.observer.LoggingObserver
import app.usecase.GameByIdUseCase
import app.usecase.GetPlayerRankingsStatisticsUseCase
import app.usecase.GetPlayerUseCase
import app.usecase.PlayerByIdLoader
import app.view.ViewPresenter
import game.ranking.PlayerRoundsStatistics

/**
 * All four use cases must be assigned before any load call, or the lateinit read throws. Each load
 * runs on its own. A result reaches the view only if one is attached.
 */
class StatisticsPresenter : ViewPresenter(), PlayerStatisticsPresenter {
    lateinit var getPlayerRoundsStatisticsUseCase: GameByIdUseCase
    lateinit var getPlayerScoreAgainstOpponentsUseCase: GetPlayerUseCase
    lateinit var getVictoriesAgainstOpponentsUseCase: PlayerByIdLoader
    lateinit var getPlayerRankingsStatisticsUseCase: GetPlayerRankingsStatisticsUseCase

    override fun loadScoreAgainstOpponents(id: Int) {
        getPlayerScoreAgainstOpponentsUseCase.execute(
            id,
            object : LoggingObserver<List<PlayerScoreStatistics?>>() {
                override fun onSuccess(t: List<PlayerScoreStatistics?>) {
                    // Null entries in the list are passed to the view as they are.
                    viewOrNull(this@StatisticsPresenter)?.showScoreAgainstOpponents(t)
                }
            })
    }

    override fun loadPlayerRoundsStatistics(id: Int) {
        getPlayerRoundsStatisticsUseCase.execute(
            id,
            object : LoggingObserver<PlayerRoundsStatistics>() {
                override fun onSuccess(t: PlayerRoundsStatistics) {
                    viewOrNull(this@StatisticsPresenter)?.showPlayerRoundsStatistics(t)
                }
            })
    }

    override fun loadPlayerRankings(id: Int) {
        getPlayerRankingsStatisticsUseCase.execute(
            id,
            object : LoggingObserver<List<PlayerRanking>>() {
                override fun onSuccess(t: List<PlayerRanking>) {
                    viewOrNull(this@StatisticsPresenter)?.showPlayerRankings(t)
                }
            })
    }

    override fun loadVictoriesAgainstOpponents(id: Int) {
        getVictoriesAgainstOpponentsUseCase.execute(
            id,
            object : LoggingObserver<List<VictoriesAgainstOthersStatistics?>>() {
                override fun onSuccess(t: List<VictoriesAgainstOthersStatistics?>) {
                    viewOrNull(this@StatisticsPresenter)?.showVictoriesAgainstOpponents(t)
                }
            })
    }

    private companion object {
        /**
         * The nullable cast yields null when no view is attached. A view of another type throws
         * ClassCastException.
         */
        private fun viewOrNull(presenter: StatisticsPresenter) =
            presenter.getView() as PlayerStatisticsView?
    }
}
